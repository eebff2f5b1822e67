"""Takes classes.jar, res/ and the package name out of each AAR fetched into OUT/libs, and merges
the classes of all libraries into OUT/android-libs.jar (test-scope ones into OUT/test-libs.jar)."""
import glob, os, re, shutil, sys, xml.etree.ElementTree as ET, zipfile

out = sys.argv[1]
pom = ET.parse(os.path.join(os.path.dirname(__file__), 'android-libs.xml'))
ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
test_only = {d.find('m:artifactId', ns).text for d in pom.findall('.//m:dependency', ns)
             if d.find('m:scope', ns) is not None}
shutil.rmtree(os.path.join(out, 'aar'), ignore_errors=True)
packages, jars = [], {'android-libs.jar': [], 'test-libs.jar': []}
for lib in sorted(glob.glob(os.path.join(out, 'libs', '*'))):
    name = os.path.basename(lib).rsplit('.', 1)[0]
    target = 'test-libs.jar' if re.sub(r'-[0-9][^-]*$', '', name) in test_only else 'android-libs.jar'
    if lib.endswith('.jar'):
        jars[target].append(lib)
        continue
    dest = os.path.join(out, 'aar', name)
    with zipfile.ZipFile(lib) as z:
        z.extractall(dest)
    manifest = ET.parse(os.path.join(dest, 'AndroidManifest.xml')).getroot()
    if os.path.isdir(os.path.join(dest, 'res')):
        # a library R class the tree already holds (with its own numbers) is not generated again
        if not os.path.exists(os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'java',
                                           *manifest.get('package').split('.'), 'R.java')):
            packages.append(manifest.get('package'))
        # aapt 1 does not read the aapt 2 shorthand <id name="x"/>
        for values in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            text = open(values, encoding='utf-8').read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                open(values, 'w', encoding='utf-8').write(fixed)
    else:
        os.makedirs(os.path.join(dest, 'res'))
    jars[target] += [p for p in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
                     if os.path.exists(p)]
for target, parts in jars.items():
    seen = set()
    with zipfile.ZipFile(os.path.join(out, target), 'w', zipfile.ZIP_DEFLATED) as merged:
        for part in parts:
            with zipfile.ZipFile(part) as z:
                for entry in z.infolist():
                    if entry.filename in seen or entry.filename.startswith('META-INF/') and \
                            entry.filename.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                        continue
                    seen.add(entry.filename)
                    merged.writestr(entry, z.read(entry))
open(os.path.join(out, 'packages.txt'), 'w').write(':'.join(sorted(set(packages))))

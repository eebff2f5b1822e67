#!/usr/bin/env bash
# Fetches the Android libraries (scripts/android-libs.xml), takes classes and resources out of
# the AARs, and runs aapt 1 over the app's and the libraries' resources. Writes, under target/android:
#   android-libs.jar   the libraries' classes, merged (the build names it as a system dependency)
#   test-libs.jar      the classes Robolectric needs on the test classpath only
#   gen/               R.java for the app's package, the ixsafen R and each library package
#   resources.ap_      the compiled resources, and test-config/ pointing Robolectric at them
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=$top/target/android
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p "$out"
mvn -q -B -f scripts/android-libs.xml dependency:copy-dependencies -DoutputDirectory="$out/libs"
python3 scripts/extract-libs.py "$out"
rm -rf "$out/gen" && mkdir -p "$out/gen"
res_args=()
for d in "$out"/aar/*/res; do res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I "$framework" -J "$out/gen" -F "$out/resources.ap_" \
  --extra-packages "com.ixsafen.android.sdk.capture:$(cat "$out/packages.txt")"
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dalmenia.betdroid_lib
PROPS

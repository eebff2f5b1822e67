package apphelper;

import com.dalmenia.betdroid_lib.AppHelper;

/** The brand's AppHelper. */
public class AppHelperImpl extends AppHelper {
}

package com.zaldevel.agmnexus.utils;

import com.zaldevel.agmnexus.R;

public final class ThemeHelper {

    /**
     * The private constructor keeps this the only instance.
     */
    public static final ThemeHelper INSTANCE = new ThemeHelper();

    private ThemeHelper() {
    }

    /**
     * Returns the style resource for the given theme type.
     * @param themeType int representing the theme type
     * @return int the style resource id
     */
    public final int getDialogTheme(int themeType) {
        // Any value other than 1 gives the same result as 0.
        if (themeType == 0) {
            return 2131951616;
        } else if (themeType == 1) {
            return 2131951617;
        } else {
            return 2131951616;
        }
    }

    /**
     * Returns the app theme style based on the theme type
     *
     * @param themeType the theme type
     * @return the app theme style
     */
    public final int getAppThemeStyle(int themeType) {
        // Values other than 1 and 2 keep R.style.AppTheme.
        int style = R.style.AppTheme;
        switch (themeType) {
            case 1:
                style = 2131951637;
                break;
            case 2:
                style = 2131951635;
                break;
        }
        return style;
    }
}

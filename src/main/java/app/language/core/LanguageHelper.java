/*
 * Turns a language code string into a Locale and applies it to Android resources. applyLocale
 * changes the current Resources configuration in place, while wrapContext and createLocaleContext
 * return a new Context built from a changed configuration. Both paths resolve the Locale through
 * localeFor, so any code missing from its table falls back to English. wrapContext builds a new
 * Context only on API 24 and above and hands older devices the same Context back.
 */
package app.language.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.util.Logger;

import java.util.Locale;

public class LanguageHelper {

    /**
     * 更新语言，API 24 以下直接返回原 context
     */
    public static Context wrapContext(Context context, String language) {
        Context newContext;
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        Logger.logDebug("attachBaseContext: "+currentApiVersion);
        // Below API 24 the original context is returned untouched, so no locale change happens
        // through this path.
        if (currentApiVersion >= Build.VERSION_CODES.N) {
            newContext = createLocaleContext(context, language);
        } else {
            newContext = context;
        }
        return newContext;
    }

    /**
     * 更新当前 Resources 的语言配置，language 为空时不处理
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void applyLocale(Context context, String language) {
        // TextUtils.isEmpty also covers null, which keeps a null language away from localeFor,
        // where calling equals on it would throw.
        if (TextUtils.isEmpty(language)) return;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeFor(language));
        // updateConfiguration changes the existing Resources object in place instead of producing
        // a new Context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Locale localeFor(String language) {
        // This is the result for any code not matched below, so "ko" or "" yields English. Codes
        // are written with "-r" before the region, so "fr-FR" does not match "fr-rFR" and also
        // falls back to English.
        Locale targetLocale = Locale.ENGLISH;
        if (language.equals("zh")) {
            targetLocale = Locale.CHINA;
        } else if (language.equals("en")) {
            targetLocale = Locale.ENGLISH;
        } else if (language.equals("fr-rFR")) {
            targetLocale = Locale.FRANCE;
        } else if (language.equals("nl")) {
            targetLocale = Locale.forLanguageTag("nl");
        } else if (language.equals("de-rDE")) {
            targetLocale = new Locale("de", "DE");
        } else if (language.equals("it")) {
            targetLocale = Locale.ITALY;
        } else if (language.equals("es-rES")) {
            targetLocale = new Locale("es", "ES");
        } else if (language.equals("sv-rSE")) {
            targetLocale = new Locale("sv", "SE");
        } else if (language.equals("ja-rJP")) {
            targetLocale = new Locale("ja", "JP");
        } else if (language.equals("pl-rPL")) {
            targetLocale = new Locale("pl", "PL");
        }

        //返回特定的Locale常量
        Logger.logDebug("getLocaleByLanguage: " + targetLocale.getDisplayName());
        return targetLocale;
    }

    /**
     * Android 7.0 (API 24) 及以上使用
     *
     * @param context  context
     * @param language 表示：zh,en
     * @return Context
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocaleContext(Context context, String language) {
        // The configuration is taken from the context's current Resources and changed before
        // createConfigurationContext builds the new Context from it.
        Configuration configuration = context.getResources().getConfiguration();

        Locale targetLocale = localeFor(language);
        // Both the single locale and a one-entry LocaleList are set, so the chosen locale is the
        // only one in the list.
        configuration.setLocale(targetLocale);
        //7.0以上调用setLocales
        configuration.setLocales(new LocaleList(targetLocale));

        //这将通过给定的Configuration创建一个新的Context，便于资源的获取.
        return context.createConfigurationContext(configuration);
    }

}

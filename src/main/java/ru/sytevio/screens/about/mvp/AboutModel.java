/*
 * Supplies the about screen's data without any network call. getAppInfo builds a fixed
 * AboutResponse in memory with contact details, credits and three social links. getAppVersion
 * reads the installed package's versionName. Both wrap the work in Single.fromCallable, so nothing
 * runs until subscription; the work then runs on the io scheduler and results arrive on the
 * Android main thread.
 */
package ru.sytevio.screens.about.mvp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import ru.renvazo.BfApp;
import ru.renvazo.R;
import ru.renvazo.model.about.AboutApp;
import ru.renvazo.model.about.AboutAuthor;
import ru.renvazo.model.about.SocialLink;
import ru.renvazo.model.responce.AboutResponse;
import ru.sytevio.base.moxy.model.BaseModel;
import ru.sytevio.utils.ResourceUtils;

public class AboutModel extends BaseModel implements IAboutModel {

    @Override
    public Single<AboutResponse> getAppInfo() {
        // Deferring prepareLocalAbout to subscription time keeps the drawable-to-string
        // conversions for the social icons off the main thread.
        return Single.fromCallable(this::prepareLocalAbout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<String> getAppVersion() {
        return Single.fromCallable(this::prepareVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String prepareVersion() {
        // This fallback is returned when the package manager cannot find the app's own package;
        // that exception is swallowed rather than failing the Single.
        String version = "unknown";
        try {
            // Flags 0 asks for the basic package info only, which already carries versionName.
            PackageInfo pInfo = BfApp.getAppInstance().getPackageManager()
                    .getPackageInfo(BfApp.getAppInstance().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            //nop
        }
        return version;
    }

    /**
     * All values here are fixed in code; only the icon images depend on a Context, which is the
     * application instance.
     */
    private AboutResponse prepareLocalAbout() {
        AboutResponse aboutResponse = new AboutResponse();
        AboutApp aboutApp = new AboutApp();
        aboutApp.setContentProvider("https://sportclub.example");
        aboutApp.setContactMail("support@sportclub.example");
        aboutApp.setContactPhone("8 (000) 000-00-00");
        aboutApp.setProjectOwner(new AboutAuthor("Иван Петров"));
        // Arrays.asList gives fixed-size lists, so later code may replace these credit lists but
        // adding to or removing from them throws UnsupportedOperationException.
        aboutApp.setDevelopers(Arrays.asList(
                new AboutAuthor("Пётр Сидоров"),
                new AboutAuthor("Сергей Иванов")));
        aboutApp.setTesters(Arrays.asList(
                new AboutAuthor("Анна Смирнова"),
                new AboutAuthor("Мария Кузнецова"),
                new AboutAuthor("Дмитрий Попов")
        ));
        aboutApp.setDesigners(Arrays.asList(
                new AboutAuthor("Николай Васильев")));
        // The three links go in as VK, Facebook, Telegram, in that list order, each built by its
        // own helper from the application instance.
        aboutApp.setSocialLinks(Arrays.asList(
                prepareLinkVk(BfApp.getAppInstance()),
                prepareLinkFb(BfApp.getAppInstance()),
                prepareLinkTelegram(BfApp.getAppInstance())
        ));
        aboutResponse.setAboutApp(aboutApp);
        return aboutResponse;
    }

    /**
     * Each link pairs a web address with an app-specific deep link; the click handler later passes
     * a deep link and a default URL to IntentUtils.openDeepLink.
     */
    private SocialLink prepareLinkVk(Context context) {
        SocialLink link = new SocialLink();
        link.setName("VK");
        link.setLinkUrl("https://vk.com/sportclub");
        link.setDeepLinkUrl("vk://community/sportclub");
        // ResourceUtils turns the drawable into a string, so a local icon fits the same string
        // field a remote image address would use.
        link.setSocialImage(ResourceUtils.resourceToString(context, R.drawable.ic_vk));
        return link;
    }

    private SocialLink prepareLinkFb(Context context) {
        SocialLink link = new SocialLink();
        link.setName("Facebook");
        link.setLinkUrl("https://www.facebook.com/sportclub");
        link.setDeepLinkUrl("fb://group/sportclub");
        link.setSocialImage(ResourceUtils.resourceToString(context, R.drawable.ic_facebook));
        return link;
    }

    private SocialLink prepareLinkTelegram(Context context) {
        SocialLink link = new SocialLink();
        link.setName("Telegram");
        link.setLinkUrl("http://t.me/sportclub");
        link.setDeepLinkUrl("tg://resolve?domain=sportclub");
        link.setSocialImage(ResourceUtils.resourceToString(context, R.drawable.ic_telegram));
        return link;
    }
}

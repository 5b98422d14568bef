/*
 * Shows the about screen on top of the shared contacts activity. It sets the title and supplies an
 * AboutAdapter whose social rows report clicks back to this activity. It adds an options menu with
 * a share action and a home button that toggles the left navigation drawer. The presenter field is
 * filled through Moxy's presenter binder, not by this class.
 */
package ru.sytevio.screens.about.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import ru.renvazo.R;
import ru.renvazo.Utils;
import ru.sytevio.base.recyclerView.typableAdapter.model.BaseViewItem;
import ru.sytevio.base.recyclerView.typableWithBindersAdapter.BaseTypableWithBinderRecyclerView;
import ru.sytevio.screens.about.adapter.AboutAdapter;
import ru.sytevio.screens.about.adapter.events.AboutAdapterEventsProvider;
import ru.sytevio.screens.baseContacts.models.ContactAdapterType;
import ru.sytevio.screens.baseContacts.mvp.BaseContactsActivity;
import ru.sytevio.utils.IntentUtils;

public class AboutActivity extends BaseContactsActivity {

    @InjectPresenter
    AboutPresenter presenter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing AboutActivity in the
     * task; if none exists, a new one is simply started.
     */
    public static void startClearBackStack(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.about_title));
    }

    @Override
    protected BaseTypableWithBinderRecyclerView<ContactAdapterType> prepareAdapter(List<BaseViewItem<ContactAdapterType>> viewItems) {
        // The events provider keeps a reference to this activity so social clicks can show their
        // error dialog here.
        return new AboutAdapter(viewItems, new AboutAdapterEventsProvider(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // share_text is formatted with the app name first and the URL from Utils.getGPUrl
            // second, so its placeholders must take them in that order.
            IntentUtils.sendShareTextIntent(this, String.format(getString(R.string.share_text),
                    getString(R.string.app_name), Utils.getGPUrl(this)));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home toggles the drawer rather than only opening it: an open left drawer is closed,
            // a closed one opened; drRootHolder comes from the base activity.
            if (drRootHolder.isDrawerOpen(Gravity.LEFT)) {
                drRootHolder.closeDrawer(Gravity.LEFT);
            } else {
                drRootHolder.openDrawer(Gravity.LEFT);
            }
            return true;
        }
        // Any other item, including unknown ids, falls through to the base class handling.
        return super.onOptionsItemSelected(item);
    }
}

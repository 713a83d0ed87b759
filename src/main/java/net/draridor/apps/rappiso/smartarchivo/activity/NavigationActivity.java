/*
 * Hosts a navigation drawer and one fragment container, and turns menu taps and fragment callbacks
 * into fragment transactions. Top-level entries clear the back stack and store their id in
 * menuStackId, which recreateMenu uses to highlight the selected entry. Drill-down screens (device
 * series, clearance objectives, folders, files) are pushed on the back stack instead. Back presses
 * are handled in this order: close the drawer, let the fragment consume the event, pop the stack.
 * The fragment uncovered by a pop gets onReturn. menuStackId is saved with the instance state and
 * the menu is rebuilt from it after recreation.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import net.draridor.apps.rappiso.smartarchivo.LenovoCrapFixer;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoApplication;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.client.value.ClearanceType;
import net.draridor.apps.rappiso.smartarchivo.databinding.NavigationBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.Gravatar;
import net.draridor.apps.rappiso.smartarchivo.model.Clearance;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.model.File;
import net.draridor.apps.rappiso.smartarchivo.model.Folder;
import net.draridor.apps.rappiso.smartarchivo.model.Objective;
import net.draridor.apps.rappiso.smartarchivo.model.Series;

public class NavigationActivity extends SmartarchivoActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The fixed menu ids are negative; favorite folders use their own folder id as the menu id,
     * and both kinds are compared against menuStackId.
     */
    private static final long DASHBOARD_MENU = -1L;

    private static final long DEVICES_MENU = -2L;

    private static final long CLEARANCES_MENU = -3L;

    private static final long DOCUMENTS_MENU = -4L;

    private static final long ABOUT_MENU = -5L;

    private SmartarchivoApplication application;

    private NavigationBinding binding;

    /**
     * Id of the highlighted top-level entry. Only addFragment changes it, and only when switching
     * the back stack. It is 0 until the first top-level screen is shown or the value is restored.
     */
    private long menuStackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.navigation);

        this.application = (SmartarchivoApplication) getApplication();

        DrawerLayout drawerLayout = binding.drawerLayout;
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        binding.navigationView.setNavigationItemSelectedListener(this);

        binding.logoView.setOnClickListener(view -> onLogo(true));
        binding.getRoot().findViewById(R.id.menu_logo_view).setOnClickListener(view -> onLogo(false));

        // Fills the header from the runtime's actor and facility.
        setActorInfo();

        // The drawer opens by itself only once; the runtime flag keeps later launches from opening
        // it again.
        if (!SmartarchivoRuntime.isSeenDrawer()) {
            drawerLayout.openDrawer(GravityCompat.START, true);
            SmartarchivoRuntime.setSeenDrawer(true);
        }

        // On a fresh start the dashboard (without sync) becomes the root screen, which also builds
        // the menu through addFragment. On recreation only the menu id is read back and the menu
        // rebuilt; no new root fragment is added.
        if (savedInstanceState == null) {
            onDashboardSelected(false);
        } else {
            this.menuStackId = savedInstanceState.getLong("menuStackId");
            recreateMenu();
        }

        lenovoCrapFix();
    }

    /**
     * Hands the fixer a callback that sets the drawer width to a dimension resource; requestLayout
     * makes the new width take effect. The fixer decides whether the callback runs.
     */
    private void lenovoCrapFix() {
        LenovoCrapFixer.fix(() -> {
            int menuWidth = getResources().getDimensionPixelSize(R.dimen.lenovo_crap_menu_width);
            DrawerLayout.LayoutParams navigationViewLayoutParams =
                    (DrawerLayout.LayoutParams) binding.navigationView.getLayoutParams();
            navigationViewLayoutParams.width = menuWidth;
            binding.navigationView.requestLayout();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putLong("menuStackId", menuStackId);
    }

    /**
     * Rebuilds every entry on each call, so favorites, sync state, selection and the email label
     * are current. It runs after each top-level switch and when a fragment finishes loading. The
     * sync entry appears only with a bearer token and unsynced data, and it shares the dashboard
     * id. Example: with two favorites and nothing unsynced, the container holds dashboard,
     * devices, clearances, documents, the two folders and about, seven entries in all.
     */
    public void recreateMenu() {
        LinearLayout menuItemContainer = binding.getRoot().findViewById(R.id.menu_items_container);

        menuItemContainer.removeAllViews();

        if (SmartarchivoRuntime.getBearerToken() != null && SmartarchivoRuntime.isUnsyncedData()) {
            addMenuItem(menuItemContainer, getString(R.string.menu_item_online_sync), DASHBOARD_MENU,
                    (view) -> onDashboardSelected(true), true);
        }
        addMenuItem(menuItemContainer, getString(R.string.menu_item_dashboard), DASHBOARD_MENU,
                (view) -> onDashboardSelected(false), false);

        addMenuItem(menuItemContainer, getString(R.string.menu_item_devices), DEVICES_MENU,
                (view) -> onDevicesSelected(), false);

        addMenuItem(menuItemContainer, getString(R.string.menu_item_clearances), CLEARANCES_MENU,
                (view) -> onClearancesSelected(), false);

        addMenuItem(menuItemContainer, getString(R.string.menu_item_documents), DOCUMENTS_MENU,
                (view) -> onDocumentsSelected(), false);

        for (Folder folder : SmartarchivoRuntime.getFavorites()) {
            addMenuItem(menuItemContainer, folder.getName(), folder.getId(), (view) -> onFavoriteFolderSelected(folder),
                    false);
        }

        addMenuItem(menuItemContainer, getString(R.string.menu_item_about), ABOUT_MENU, (view) -> onAboutSelected(),
                false);

        ((TextView) binding.getRoot().findViewById(R.id.menu_email_label))
                .setText(SmartarchivoRuntime.getActor().getEmailAddress() + " " + getString(R.string.logout_suffix));
    }

    /**
     * Inflates one entry into the container. A tap runs the listener at once and closes the drawer
     * 125 ms later through a posted callback, so the new screen is already being committed while
     * the drawer starts to close.
     */
    private void addMenuItem(LinearLayout menuItemContainer, String name, Long stackId, View.OnClickListener listener,
            boolean important) {
        TextView menuItemView = (TextView) getLayoutInflater().inflate(R.layout.menu_item, menuItemContainer, false);

        menuItemView.setText(name);
        menuItemView.setOnClickListener((childView) -> {
            menuItemContainer.postDelayed(() -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START, true);
            }, 125);
            listener.onClick(childView);
        });
        // Long is unboxed and compared numerically with menuStackId. The sync entry and the
        // dashboard entry share an id, so both are selected together.
        if (stackId == this.menuStackId) {
            menuItemView.setSelected(true);
        }

        // Important entries, currently only the sync entry, get a highlighted background and white
        // text.
        if (important) {
            menuItemView.setBackgroundResource(R.drawable.menu_item_important_background);
            Resources resources = menuItemContainer.getContext().getResources();
            menuItemView.setTextColor(resources.getColor(R.color.white));
        }

        menuItemContainer.addView(menuItemView);
    }

    /**
     * With switchBackstack the back stack is dropped, the content replaced and the menu id updated,
     * which makes this a new top-level screen. Otherwise the fragment is added on top and pushed to
     * the back stack; stackId is ignored then and may be null.
     */
    private void addFragment(SmartarchivoFragment fragment, boolean switchBackstack, Long stackId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (switchBackstack) {
            // With a null name and INCLUSIVE, every back stack entry is popped. Together with
            // replace, the new fragment becomes the only screen, so back on it reaches the
            // open-drawer branch of onBackPressed.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            transaction.replace(R.id.fragment_container, fragment);
            // Set before recreateMenu so the rebuilt menu highlights the new entry.
            this.menuStackId = stackId;
            recreateMenu();
        } else {
            transaction.add(R.id.fragment_container, fragment);
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void setActorInfo() {
        binding.usernameField.setText(
                SmartarchivoRuntime.getActor().getFirstName() + " " + SmartarchivoRuntime.getActor().getLastName());
        binding.facilityField.setText(SmartarchivoRuntime.getFacility().getName());

        setActorGravatar();
    }

    /**
     * One drawable from the Gravatar helper is shown in both the header image and the menu image.
     */
    private void setActorGravatar() {
        Drawable actorGravatar = new Gravatar(application).open(SmartarchivoRuntime.getActor());

        binding.gravatarView.setImageDrawable(actorGravatar);
        ((ImageView) binding.getRoot().findViewById(R.id.menu_gravatar_view)).setImageDrawable(actorGravatar);
    }

    /**
     * The header logo calls this with true to open the drawer; the logo inside the menu calls it
     * with false to close it.
     */
    public void onLogo(boolean open) {
        if (open) {
            binding.drawerLayout.openDrawer(GravityCompat.START, true);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START, true);
        }
    }

    /**
     * Passing 0 for both animations finishes the activity without a transition.
     */
    public void onCloseImmediately(View view) {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Moves up without asking the current fragment. With twice set it goes up two levels. Each
     * step still closes an open drawer first, so with the drawer open the first step only closes
     * it.
     */
    public void onTraceBackPressed(boolean twice) {
        onBackPressed(true);
        if (twice) {
            onBackPressed(true);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressed(false);
    }

    /**
     * Order matters: an open drawer is closed first, then the current fragment may consume the
     * event, then the back stack is popped. At the bottom of the stack the drawer opens instead of
     * leaving the activity. The fragment below is told it is being returned to after the pop so
     * it can reload.
     */
    public void onBackPressed(boolean skipFragment) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            boolean consumed = false;
            if (!skipFragment) {
                Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
                // The container's fragment is cast to SmartarchivoFragment, so every screen placed
                // there must extend it.
                consumed = ((SmartarchivoFragment) fragment).onBackpressed();
            }
            if (!consumed) {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    drawer.openDrawer(GravityCompat.START);
                } else {
                    // The superclass pops the top back stack entry; the lookup below then finds
                    // the fragment that was underneath.
                    super.onBackPressed();
                    Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
                    if (fragment != null) {
                        ((SmartarchivoFragment) fragment).onReturn();
                    }
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * synchronize is true only from the sync entry; it reaches DashboardFragment as START_SYNC.
     */
    private void onDashboardSelected(boolean synchronize) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(DashboardFragment.START_SYNC, synchronize);
        Fragment fragment = new DashboardFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, true, DASHBOARD_MENU);
    }

    private void onDevicesSelected() {
        addFragment(new DevicesFragment(), true, DEVICES_MENU);
    }

    private void onClearancesSelected() {
        addFragment(new ClearancesFragment(), true, CLEARANCES_MENU);
    }

    private void onDocumentsSelected() {
        Bundle arguments = new Bundle();
        // The mode is stored as its ordinal, so reading it back depends on the order of Mode's
        // constants.
        arguments.putInt(DocumentsFragment.MODE, DocumentsFragment.Mode.ROOT.ordinal());
        Fragment fragment = new DocumentsFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, true, DOCUMENTS_MENU);
    }

    private void onAboutSelected() {
        addFragment(new AboutFragment(), true, ABOUT_MENU);
    }

    /**
     * Drill-down screens are pushed with a null id, and the menu highlight stays on the current
     * top-level entry.
     */
    public void onDeviceSelected(Device device) {
        Bundle arguments = new Bundle();
        arguments.putLong(SeriesesFragment.DEVICE_ID, device.getId());
        arguments.putString(SeriesesFragment.DEVICE_NAME, device.getName());
        Fragment fragment = new SeriesesFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
    }

    /**
     * Picks the records screen by series type; each one gets the series id and device name under
     * its own keys. A type without a case leaves fragment null, and nothing opens.
     */
    public void onSeriesSelected(Series series, String deviceName) {
        Fragment fragment = null;
        Bundle arguments = null;
        switch (series.getSeriesType()) {
            case TYPED_VALUE:
                arguments = new Bundle();
                arguments.putLong(TypedValueRecordsFragment.SERIES_ID, series.getId());
                arguments.putString(TypedValueRecordsFragment.DEVICE_NAME, deviceName);
                fragment = new TypedValueRecordsFragment();
                fragment.setArguments(arguments);
                break;
            case SINGLE_SELECT:
                arguments = new Bundle();
                arguments.putLong(SingleSelectRecordsFragment.SERIES_ID, series.getId());
                arguments.putString(SingleSelectRecordsFragment.DEVICE_NAME, deviceName);
                fragment = new SingleSelectRecordsFragment();
                fragment.setArguments(arguments);
                break;
            case FREETEXT:
                arguments = new Bundle();
                arguments.putLong(FreetextRecordsFragment.SERIES_ID, series.getId());
                arguments.putString(FreetextRecordsFragment.DEVICE_NAME, deviceName);
                fragment = new FreetextRecordsFragment();
                fragment.setArguments(arguments);
                break;
        }
        if (fragment != null) {
            addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
        }
    }

    /**
     * Picks the records screen by clearance type, in the same way as onSeriesSelected; a type
     * without a case opens nothing.
     */
    public void onObjectiveSelected(Objective objective, String clearanceName, ClearanceType clearanceType) {
        Fragment fragment = null;
        Bundle arguments = null;
        switch (clearanceType) {
            case CHECK:
                arguments = new Bundle();
                arguments.putLong(CheckObjectiveRecordsFragment.OBJECTIVE_ID, objective.getId());
                arguments.putString(CheckObjectiveRecordsFragment.CLEARANCE_NAME, clearanceName);
                fragment = new CheckObjectiveRecordsFragment();
                fragment.setArguments(arguments);
                break;
            case VALUE:
                arguments = new Bundle();
                arguments.putLong(ValueObjectiveRecordsFragment.OBJECTIVE_ID, objective.getId());
                arguments.putString(ValueObjectiveRecordsFragment.CLEARANCE_NAME, clearanceName);
                fragment = new ValueObjectiveRecordsFragment();
                fragment.setArguments(arguments);
                break;
        }
        if (fragment != null) {
            addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
        }
    }

    public void onClearanceSelected(Clearance clearance) {
        Bundle arguments = new Bundle();
        arguments.putLong(ObjectivesFragment.CLEARANCE_ID, clearance.getId());
        arguments.putString(ObjectivesFragment.CLEARANCE_NAME, clearance.getName());
        // The type travels as its ordinal; ObjectivesFragment indexes ClearanceType.values() with
        // it.
        arguments.putInt(ObjectivesFragment.CLEARANCE_TYPE, clearance.getType().ordinal());
        Fragment fragment = new ObjectivesFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
    }

    /**
     * Parent and grandparent names are passed through for the trace shown by the folder screen.
     */
    public void onFolderSelected(Folder folder, String parentName, String grandparentName) {
        Bundle arguments = new Bundle();
        arguments.putInt(DocumentsFragment.MODE, DocumentsFragment.Mode.FOLDER.ordinal());
        arguments.putLong(DocumentsFragment.FOLDER_ID, folder.getId());
        arguments.putString(DocumentsFragment.PARENT_NAME, parentName);
        arguments.putString(DocumentsFragment.GRANDPARENT_NAME, grandparentName);
        Fragment fragment = new DocumentsFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
    }

    /**
     * Two steps. First the stack is replaced by the favorites list and the folder's own menu entry
     * is highlighted. Then the folder is pushed on top, so back from the folder returns to the
     * favorites list. The id in the second call is ignored because it does not switch the back
     * stack.
     */
    public void onFavoriteFolderSelected(Folder folder) {
        Bundle arguments;
        Fragment fragment;

        arguments = new Bundle();
        arguments.putInt(DocumentsFragment.MODE, DocumentsFragment.Mode.FAVORITES.ordinal());
        fragment = new DocumentsFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, true /* update menu selection */, folder.getId());

        arguments = new Bundle();
        arguments.putInt(DocumentsFragment.MODE, DocumentsFragment.Mode.FOLDER.ordinal());
        arguments.putLong(DocumentsFragment.FOLDER_ID, folder.getId());
        arguments.putString(DocumentsFragment.PARENT_NAME, getString(R.string.trace_favorites));
        fragment = new DocumentsFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, folder.getId());
    }

    /**
     * Opens one file; the names passed in become its trace.
     */
    public void onFileSelected(File file, String parentName, String grandparentName) {
        Bundle arguments = new Bundle();
        arguments.putLong(DocumentFragment.FILE_ID, file.getId());
        arguments.putString(DocumentFragment.PARENT_NAME, parentName);
        arguments.putString(DocumentFragment.GRANDPARENT_NAME, grandparentName);
        Fragment fragment = new DocumentFragment();
        fragment.setArguments(arguments);
        addFragment((SmartarchivoFragment) fragment, false /* no menu selection update */, null);
    }

}

/*
 * Runs the login screen. It checks the email and password held in the bound input, starts an
 * authentication task and reacts to each kind of authentication result. A remote login saves the
 * email and username to private preferences and refreshes the autocomplete list. It then runs a
 * data sync before moving on to facility selection. Offline-login and client-update outcomes show
 * messages, and the user's choice comes back through onOfflineLoginDecision or
 * onClientUpdateDecision. The dialog stays disabled from submit until one of these callbacks
 * re-enables it.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.draridor.apps.rappiso.smartarchivo.Authentication;
import net.draridor.apps.rappiso.smartarchivo.AuthenticationSelection;
import net.draridor.apps.rappiso.smartarchivo.ClientOutdated;
import net.draridor.apps.rappiso.smartarchivo.ClientUpdatable;
import net.draridor.apps.rappiso.smartarchivo.FailedAuthentication;
import net.draridor.apps.rappiso.smartarchivo.LenovoCrapFixer;
import net.draridor.apps.rappiso.smartarchivo.LocalAuthentication;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.RemoteAuthentication;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoService;
import net.draridor.apps.rappiso.smartarchivo.UnperformedAuthentication;
import net.draridor.apps.rappiso.smartarchivo.client.input.AuthenticateInput;
import net.draridor.apps.rappiso.smartarchivo.databinding.LoginBinding;
import net.draridor.apps.rappiso.smartarchivo.misc.ClientUpdateMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLoginMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.Device;
import net.draridor.apps.rappiso.smartarchivo.task.AuthenticateTask;
import net.draridor.apps.rappiso.smartarchivo.task.SynchronizeDataTask;
import net.draridor.apps.rappiso.smartarchivo.ui.FixableConstraintLayout;
import net.draridor.apps.rappiso.smartarchivo.ui.Validation;

public class LoginFragment extends SmartarchivoFragment implements AuthenticateTask.Host, SynchronizeDataTask.Host {

    /**
     * Key for the set of identifiers used in earlier logins, stored in the preferences file named
     * after this class.
     */
    public static final String ALL_USED_EMAIL_ADDRESSES_OR_USERNAMES_KEY = "all_used_email_addresses_or_usernames";

    private LoginBinding binding;

    /**
     * Bound to the layout in onCreateFragmentView. onLogin checks and sends the values held here
     * rather than reading the text fields directly.
     */
    private AuthenticateInput input = new AuthenticateInput(2911, "", "");

    /**
     * Set to true when an optional-update notice is shown. It is passed to each new
     * AuthenticateTask and cleared when the next authentication succeeds or when the user chooses
     * to update.
     */
    private boolean ignoreUpdateNotification;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the helper calls below, because each one installs
        // listeners on its views.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.login, container, false);
        binding.setInput(input);
        binding.loginButton.setOnClickListener((view) -> onLogin(view));
        binding.recoverButton.setOnClickListener((view) -> onRecover());
        binding.aboutButton.setOnClickListener((view) -> onAbout());
        binding.legalInfoButton.setOnClickListener((view) -> onLegalInfo());

        updateEmailAdapter();
        configureIme();
        fixateContentHeight();
        lenovoCrapFix();

        return binding.getRoot();
    }

    private void updateEmailAdapter() {
        // Uses the same file and key that updateAllUsedEmailAddressesOrUsernames writes to, so
        // rebuilding the adapter after a remote login shows the new entry. When nothing has been
        // stored yet, the default empty set gives an empty adapter.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(LoginFragment.class.getName(), Context.MODE_PRIVATE);
        Set<String> allUsedEmailAddressesOrUsernames = sharedPreferences.getStringSet(ALL_USED_EMAIL_ADDRESSES_OR_USERNAMES_KEY, new HashSet<>());
        String[] allUsedEmailAddressesOrUsernamesArray = allUsedEmailAddressesOrUsernames.toArray(new String[0]);
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, allUsedEmailAddressesOrUsernamesArray);
        binding.emailField.setAdapter(adapter);
        // Click and focus listeners are installed only when there are suggestions, so a first-time
        // user sees no empty dropdown.
        if (!adapter.isEmpty()) {
            binding.emailField.setOnClickListener((view) -> {
                // The guard stops a click on an already open dropdown from reopening it.
                if (!binding.emailField.isPopupShowing()) {
                    binding.emailField.showDropDown();
                }
            });
            binding.emailField.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    binding.emailField.showDropDown();
                } else {
                    binding.emailField.dismissDropDown();
                }
            });
        }
    }

    private void configureIme() {
        // The keyboard's Send action takes the same path as tapping the login button. Returning
        // true consumes the action, and any other action is left to the default handling.
        binding.passwordField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.loginButton.performClick();
                return true;
            } else {
                return false;
            }
        });
    }

    private void fixateContentHeight() {
        FixableConstraintLayout constraintLayout = binding.contentLayout;
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call. setFixed(true) therefore runs
                // once, after the first layout pass has given the content its size.
                constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                constraintLayout.setFixed(true);
                constraintLayout.requestLayout();
            }

        });
    }

    private void lenovoCrapFix() {
        // The callback sets a dimension resource as the start and end margins of the dialog layout
        // and requests a new layout. Whether it runs is decided by the fixer.
        LenovoCrapFixer.fix(() -> {
            int horizontalMarginFix = getResources().getDimensionPixelSize(R.dimen.lenovo_crap_dialog_margin);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.dialogLayout.getLayoutParams();
            layoutParams.setMarginStart(horizontalMarginFix);
            layoutParams.setMarginEnd(horizontalMarginFix);
            binding.dialogLayout.requestLayout();
        });
    }

    private void onLogin(View loginButton) {
        getActivity().getWindow().getDecorView().clearFocus();

        boolean isInputValid = true;

        // Styles are reset first so that marks from an earlier attempt disappear. Both fields are
        // then checked, so both get marked at once when both are empty. For example, an empty
        // email with password "x" marks only the email field and starts no task.
        Validation.NONE.updateStyle(getContext(), binding.emailField);
        Validation.NONE.updateStyle(getContext(), binding.passwordField);

        // Only emptiness is checked, so whitespace-only input passes.
        if (input.getMailAddress().length() == 0) {
            Validation.IMPLAUSIBLE.updateStyle(getContext(), binding.emailField);
            isInputValid = false;
        }

        if (input.getPassword().length() == 0) {
            Validation.IMPLAUSIBLE.updateStyle(getContext(), binding.passwordField);
            isInputValid = false;
        }

        if (isInputValid) {
            clearMessage(false);

            setProgressVisibility(true);
            // The dialog stays disabled after this point until a result callback re-enables it.
            setEnabled(binding.dialogLayout, false);

            // really? and once again...
            getActivity().getWindow().getDecorView().clearFocus();

            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(loginButton.getWindowToken(), 0);

            // The current flag is passed along. It is true only after a ClientUpdatable result,
            // and stays so until the next success callback or a decision to update.
            new AuthenticateTask(getContext(), this, input, ignoreUpdateNotification).execute();
        }
    }

    @Override
    public void onAuthenticateSuccess(Authentication authentication) {
        setProgressVisibility(false);
        // The flag is cleared before dispatching the result. Only the ClientUpdatable branch sets
        // it again.
        ignoreUpdateNotification = false;

        // Each branch returns whether to re-enable the dialog at once. Branches that return false
        // leave that to a later callback: the sync result, or the offline-login decision.
        boolean shouldReenableUi = authentication.select(new AuthenticationSelection<Boolean>() {

            @Override
            public Boolean select(RemoteAuthentication remoteAuthentication) {
                // The identifiers are saved before the adapter is rebuilt so the new entry is
                // included. The progress indicator is then shown again, this time for the sync.
                updateAllUsedEmailAddressesOrUsernames(remoteAuthentication);
                updateEmailAdapter();

                setProgressVisibility(true);
                new SynchronizeDataTask(getContext(), LoginFragment.this, false).execute();
                return false;
            }

            @Override
            public Boolean select(LocalAuthentication localAuthentication) {
                // The dialog stays disabled until the user answers the offline-login message
                // through onOfflineLoginDecision.
                showMessage(new OfflineLoginMessage(LoginFragment.this));
                return false;
            }

            @Override
            public Boolean select(UnperformedAuthentication unperformedAuthentication) {
                showMessage(new SimpleMessage(Severity.WARNING,
                        getText(R.string.message_title_offline_login_failed),
                        getText(R.string.message_details_offline_login_failed)));
                return true;
            }

            @Override
            public Boolean select(FailedAuthentication failedAuthentication) {
                showMessage(new SimpleMessage(Severity.WARNING,
                        getText(R.string.message_title_login_failed),
                        getText(R.string.message_details_login_failed)));
                return true;
            }

            @Override
            public Boolean select(ClientOutdated clientOutdated) {
                showMessage(new ClientUpdateMessage(true, LoginFragment.this));
                return true;
            }

            @Override
            public Boolean select(ClientUpdatable clientUpdatable) {
                showMessage(new ClientUpdateMessage(false, LoginFragment.this));
                ignoreUpdateNotification = true;
                return true;
            }

        });

        if (shouldReenableUi) {
            setEnabled(binding.dialogLayout, true);
        }
    }

    private void updateAllUsedEmailAddressesOrUsernames(RemoteAuthentication remoteAuthentication) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(LoginFragment.class.getName(), Context.MODE_PRIVATE);
        // the set returned by the preferences must not be modified, so work on a copy
        Set<String> allUsedEmailAddressesOrUsernames = new HashSet<>(sharedPreferences.getStringSet(ALL_USED_EMAIL_ADDRESSES_OR_USERNAMES_KEY, new HashSet<>()));
        // The email is always added, and the username only when it is non-null. Because a set is
        // used, repeat logins add nothing. For example, "a@b" with username "u" adds two entries
        // the first time and none after that. commit() writes synchronously.
        allUsedEmailAddressesOrUsernames.add(remoteAuthentication.getActor().getEmailAddress());
        String username = remoteAuthentication.getActor().getUsername();
        if (null != username) {
            allUsedEmailAddressesOrUsernames.add(username);
        }
        sharedPreferences.edit().putStringSet(ALL_USED_EMAIL_ADDRESSES_OR_USERNAMES_KEY, allUsedEmailAddressesOrUsernames).commit();
    }

    @Override
    public void onAuthenticateException(Exception exception) {
        setProgressVisibility(false);
        setEnabled(binding.dialogLayout, true);
        showMessage(new SimpleMessage(Severity.ERROR,
                getText(R.string.message_title_connection_failed),
                getText(R.string.message_details_connection_failed)));
        captureException(exception);
    }

    @Override
    public void onSynchronizeDataSuccess(List<Device> devices) {
        setProgressVisibility(false);
        setEnabled(binding.dialogLayout, true);
        // The password is cleared before leaving the screen, and the email stays filled in.
        binding.passwordField.setText("");
        chooseFacility();
    }

    /**
     * Called from the update message. With update false, only the dialog is re-enabled and the
     * flag is left as it was.
     */
    public void onClientUpdateDecision(boolean update) {
        setProgressVisibility(false);
        setEnabled(binding.dialogLayout, true);
        if (update) {
            ignoreUpdateNotification = false;
            clearMessage(false);
            String packageName = getContext().getPackageName();
            // Opens the store listing for this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void onOfflineLoginDecision(boolean performOfflineLogin) {
        setProgressVisibility(false);
        setEnabled(binding.dialogLayout, true);
        if (performOfflineLogin) {
            clearMessage(false);
            binding.passwordField.setText("");
            chooseFacility();
        }
    }

    private void chooseFacility() {
        // With exactly one choosable facility, it is selected and navigation opens directly. With
        // zero or several, the facilities screen opens instead. overridePendingTransition(0, 0)
        // turns off the transition animation in both cases.
        if (1 == SmartarchivoRuntime.getChoosableFacilities().size()) {
            SmartarchivoRuntime.setFacility(SmartarchivoRuntime.getChoosableFacilities().get(0));
            getActivity().startActivity(new Intent(getContext(), NavigationActivity.class));
            getActivity().overridePendingTransition(0, 0);
        } else {
            getActivity().startActivity(new Intent(getContext(), FacilitiesActivity.class));
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onSynchronizeDataException(Exception exception) {
        setProgressVisibility(false);
        setEnabled(binding.dialogLayout, true);
        showMessage(new SimpleMessage(Severity.ERROR,
                getText(R.string.message_title_connection_failed),
                getText(R.string.message_details_connection_failed)));
        captureException(exception);
    }

    private void onRecover() {
        // The recovery page lies under the base URL of the service stage for this context.
        openUrl(SmartarchivoService.getStage(getContext()).getBaseUrl() + "/account/recover/reporter/");
    }

    private void onAbout() {
        openUrl("http://www.vendor.example");
    }

    private void onLegalInfo() {
        openUrl("http://www.vendor.example/impressum.html");
    }

    private void openUrl(String urlString) {
        // Each link button opens its address in whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        startActivity(intent);
    }

    @Override
    public Trace getTrace() {
        // This fragment provides no trace.
        return null;
    }

}

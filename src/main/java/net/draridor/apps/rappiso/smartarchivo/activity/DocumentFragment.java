/*
 * Shows the details of one archived file and lets the user open it. When the view is created, the
 * file is looked up in the local database by the id in the arguments, and its name, filename,
 * extension, size and modification date fill the layout. The download button starts DownloadTask
 * with this fragment as host. On success the returned local URI is offered to a viewing app
 * through a chooser; on failure either an offline logout message or a generic error is shown.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import net.draridor.apps.rappiso.smartarchivo.LenovoCrapFixer;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.SmartarchivoRuntime;
import net.draridor.apps.rappiso.smartarchivo.misc.OfflineLogoutMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Severity;
import net.draridor.apps.rappiso.smartarchivo.misc.SimpleMessage;
import net.draridor.apps.rappiso.smartarchivo.misc.Trace;
import net.draridor.apps.rappiso.smartarchivo.model.File;
import net.draridor.apps.rappiso.smartarchivo.task.DownloadTask;

public class DocumentFragment extends SmartarchivoFragment implements DownloadTask.Host {

	/**
	 * Argument keys: callers put the file id as a long and the two breadcrumb names as strings.
	 */
	public static final String FILE_ID = "fileId";

	public static final String PARENT_NAME = "parentName";

	public static final String GRANDPARENT_NAME = "grandparentName";

	/**
	 * Loaded in onCreateFragmentView; getTrace and the download callbacks read it, so they rely on
	 * the view having been created.
	 */
	private File file;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public Trace getTrace() {
		String parentName = getArguments().getString(PARENT_NAME);
		String grandParentName = getArguments().getString(GRANDPARENT_NAME);
		// The breadcrumb shows the file name under the folder and parent-folder names passed in by
		// the caller.
		return new Trace(file.getName(), parentName, grandParentName, false);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		file = SmartarchivoRuntime.getDatabase().files().findById(getArguments().getLong(FILE_ID));
		View documentView = inflater.inflate(R.layout.document, container, false);

		((TextView) documentView.findViewById(R.id.name_field)).setText(file.getName());
		((TextView) documentView.findViewById(R.id.filename_field)).setText(file.getFilename());
		((TextView) documentView.findViewById(R.id.extension_field)).setText(file.getExtension().toUpperCase());
		((TextView) documentView.findViewById(R.id.size_field)).setText(renderSize(file.getSize()));
		((TextView) documentView.findViewById(R.id.last_modified_field)).setText(renderDate(file.getLastModified()));

		View downloadButton = documentView.findViewById(R.id.download_button);
		downloadButton.setOnClickListener(view -> {
			// Progress stays visible until one of the two download callbacks turns it off.
			setProgressVisibility(true);
			new DownloadTask(getContext(), this, file).execute();
		});

		// Passes a padding adjustment for the document layout to the helper, which decides whether
		// to run it.
		lenovoCrapFix(documentView.findViewById(R.id.document_layout));

		return documentView;
	}

	private void lenovoCrapFix(View documentLayout) {
		LenovoCrapFixer.fix(() -> {
			int vertical = getResources().getDimensionPixelSize(R.dimen.lenovo_crap_document_margin_vertical);
			int horizontal = getResources().getDimensionPixelSize(R.dimen.lenovo_crap_document_margin_horizontal);
			documentLayout.setPadding(horizontal, vertical, horizontal, vertical);
		});
	}

	@Override
	public void onDownloadSuccess(Uri localFileUri) {
		setProgressVisibility(false);
		// A null URI counts as success without a local copy, and the user is told the file is not
		// downloaded yet.
		if (localFileUri == null) {
			showMessage(new SimpleMessage(Severity.WARNING, getString(R.string.message_title_not_downloaded_yet),
					getString(R.string.message_details_not_downloaded_yet)));
		} else {
			// The builder attaches the stream and MIME type, the action is then switched to
			// ACTION_VIEW with the URI as data, and the read grant lets the receiving app open the
			// content URI.
			Intent intent = ShareCompat.IntentBuilder.from(getActivity())
					.setStream(localFileUri)
					.setType(file.getMimetype())
					.getIntent()
					.setAction(Intent.ACTION_VIEW)
					.setDataAndType(localFileUri, file.getMimetype())
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			Intent chooserIntent = Intent.createChooser(intent, file.getFilename());

			// The plain intent is checked, not the chooser, because a chooser intent always
			// resolves to the system chooser even when no app can view the file.
			if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
				startActivity(chooserIntent);
			} else {
				showMessage(new SimpleMessage(Severity.WARNING, getString(R.string.message_title_no_viewing_app),
						getString(R.string.message_details_no_viewing_app)));
			}
		}
	}

	@Override
	public void onDownloadException(Exception exception) {
		setProgressVisibility(false);
		// A logout exception shows the offline logout message and is not captured; that message
		// needs the navigation activity, so nothing is shown when it is gone.
		if (isLogoutException(exception)) {
			NavigationActivity navigationActivity = getNavigationActivity();
			if (navigationActivity != null) {
				showMessage(new OfflineLogoutMessage(navigationActivity));
			}
		} else {
			showMessage(new SimpleMessage(Severity.ERROR, getString(R.string.message_title_download_failed),
					getString(R.string.message_details_download_failed)));
			captureException(exception);
		}
	}

}

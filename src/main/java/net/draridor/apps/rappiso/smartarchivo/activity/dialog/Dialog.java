/*
 * Turns a stored record into an editable core of value, payload and comment, then leads the user
 * through a stack of pages, showing one at a time inside a container the host supplies. start
 * pushes either a notification page or the subclass's first page. push and pop keep the stack and
 * the visible page in step, and popping the last page closes the dialog. finish converts the core
 * back into a value string and payload JSON and hands them to the host. Subclasses supply the
 * payload class, the value conversions and the first page.
 */
package net.draridor.apps.rappiso.smartarchivo.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Stack;

import lombok.AllArgsConstructor;
import lombok.Data;
import net.draridor.apps.rappiso.smartarchivo.client.payload.RecordPayload;
import net.draridor.apps.rappiso.smartarchivo.misc.JsonUtility;
import net.draridor.apps.rappiso.smartarchivo.model.Record;

public abstract class Dialog<Value, Payload extends RecordPayload, Hint> {

	/**
	 * Returning true consumes every touch that reaches the dialog layout, so taps do not fall
	 * through to the views beneath the overlay.
	 */
	private static final View.OnTouchListener INTERCEPT_EVERYTHING = (View view, MotionEvent event) -> true;

	private final Host host;

	private final Core<Value, Payload> core;

	private final Hint hint;

	private final String notification;

	/**
	 * The top of the stack is the page on screen; the pages below it are what pop returns to.
	 */
	private final Stack<DialogPage<Value, ? super Payload, Hint, ?>> pages;

	public Core<Value, Payload> getCore() {
		return core;
	}

	public Hint getHint() {
		return hint;
	}

	public String getNotification() {
		return notification;
	}

	public Dialog(Host host, Record record, Hint hint, String notification) {
		this.host = host;
		// The core is built once per dialog; pages change it in place, so values entered on one
		// page are still there when another page is shown.
		this.core = new Core<>(
				getValue(record.getValue()),
				JsonUtility.getPayload(getPayloadType(), record.getPayload()),
				record.getComment());
		this.hint = hint;
		this.notification = notification;
		this.pages = new Stack<>();
	}

	public Context getContext() {
		return host.getActivity();
	}

	public void start() {
		// A non-null notification is shown before the real first page.
		if (notification == null) {
			push(getFirstPage());
		} else {
			push(new NotificationPage<>());
		}
	}

	public void push(DialogPage<Value, ? super Payload, Hint, ?> page) {
		pages.push(page);
		show(page);
	}

	public boolean pop() {
		if (pages.isEmpty()) {
			return false;
		}
		// With a single page left, the whole dialog is stopped rather than showing an empty stack;
		// false is returned only when no page was on the stack.
		if (1 == pages.size()) {
			stop();
		} else {
			pages.pop();
			show(pages.peek());
		}
		return true;
	}

	/**
	 * The container is emptied and the page is inflated and bound again each time, so a page shown
	 * again after pop is rebuilt from the core, not from old views.
	 */
	private void show(DialogPage<Value, ? super Payload, Hint, ?> page) {
		hideKeyboard();
		LinearLayout dialogContainer = host.getDialogContainer();
		dialogContainer.removeAllViews();
		Context context = getContext();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		View content = page.start((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
				dialogContainer,
				this);
		dialogContainer.addView(content, lp);
		View dialogLayout = host.getDialogLayout();
		dialogLayout.setOnTouchListener(INTERCEPT_EVERYTHING);
		dialogLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Only reports the result to the host; it neither clears the page stack nor hides the dialog
	 * layout.
	 */
	public void finish() {
		hideKeyboard();
		host.finishDialog(putValue(core.getValue()),
				JsonUtility.putPayload(getPayloadType(), core.getPayload()),
				core.getComment());
	}

	private void hideKeyboard() {
		host.getActivity().getWindow().getDecorView().clearFocus();
		InputMethodManager inputManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(host.getDialogLayout().getWindowToken(), 0);
	}

	/**
	 * Closes without calling finishDialog, so edits made in the core are not reported to the host.
	 */
	public void stop() {
		pages.clear();
		host.getDialogContainer().removeAllViews();
		host.getDialogLayout().setVisibility(View.GONE);
	}

	/**
	 * Lombok generates the getters, setters and all-field constructor; the instance is shared by
	 * every page of one dialog.
	 */
	@Data()
	@AllArgsConstructor
	public static class Core<Value, Payload extends RecordPayload> {

		private Value value;

		private Payload payload;

		private String comment;

	}

	public static interface Host {

		public Activity getActivity();

		public View getDialogLayout();

		public LinearLayout getDialogContainer();

		public void finishDialog(String value, JsonNode payload, String comment);

	}

	protected abstract DialogPage<Value, Payload, Hint, ?> getFirstPage();

	protected abstract Class<Payload> getPayloadType();

	protected abstract Value getValue(String valueAsString);

	protected abstract String putValue(Value value);

	/**
	 * The default null means pages show no extra text; subclasses override this per page type.
	 */
	public String getAdditionalInfo(DialogPage page) {
		return null;
	}

}

/*
 * Supplies the explanatory dialog shown before notification permission is requested. It builds a
 * dialog whose title and message come from string resources, and its two button listeners run the
 * accept and reject actions.
 */
package ru.sytevio.utils.permission.notification;

import android.content.Context;

import io.reactivex.functions.Action;

import ru.renvazo.R;
import ru.renvazo.dialog.NewDialogs;
import ru.sytevio.utils.CommonUtils;
import ru.sytevio.utils.permission.base.PermissionRequestDialogProvider;

public class NotificationPermissionDialog implements PermissionRequestDialogProvider {

	private final Context context;

	public NotificationPermissionDialog(Context context) {
		this.context = context;
	}

	@Override
	public void showDialog(Action actionAccept, Action actionReject) {
		NewDialogs.createDialog(context,
				getString(R.string.push_request_dialog_title),
				getString(R.string.push_request_dialog_message),
				(dialog, which) -> CommonUtils.safeRun(actionAccept),
				(dialog, which) -> CommonUtils.safeRun(actionReject)).show();
	}

	/**
	 * Resolves text through the stored context, so the strings follow that context's resources and
	 * locale.
	 */
	private String getString(int resId) {
		return context.getString(resId);
	}
}

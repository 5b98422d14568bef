/*
 * Contract for a prompt that runs the action matching the user's choice.
 */
package ru.sytevio.utils.permission.base;

import io.reactivex.functions.Action;

public interface PermissionRequestDialogProvider {

	void showDialog(Action actionAccept, Action actionReject);
}

/*
 * Contract for running an accept or a reject action after a permission check.
 */
package ru.sytevio.utils.permission.base;

import io.reactivex.functions.Action;

public interface PermissionChecker {

	void executeWithPermission(Action actionAccept, Action actionReject);
}

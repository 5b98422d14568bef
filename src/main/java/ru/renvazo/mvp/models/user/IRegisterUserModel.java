/*
 * Starts user registration from name, email and password; cancelTask stops it.
 */
package ru.renvazo.mvp.models.user;

public interface IRegisterUserModel {

    void registerAsync(String name, String email, String password);

    void cancelTask();
}

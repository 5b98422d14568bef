/*
 * Abstract base that obliges every presenter subclass to implement initInjection.
 */
package ru.renvazo;

public abstract class BasePresenter {

    public abstract void initInjection();

}

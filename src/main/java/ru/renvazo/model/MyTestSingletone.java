/*
 * Dagger module whose @Singleton provider returns one static instance, created lazily by
 * getInstance; testString returns a fixed literal.
 */
package ru.renvazo.model;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class MyTestSingletone {

    private static MyTestSingletone ourInstance;

    @Provides
    @Singleton
    public MyTestSingletone provideSingletone() {
        return getInstance();
    }

    public static MyTestSingletone getInstance() {
        if (ourInstance == null) {
            ourInstance = new MyTestSingletone();
        }
        return ourInstance;
    }

    public String testString(){
        return "testString";
    }
}

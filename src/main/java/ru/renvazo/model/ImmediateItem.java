/*
 * Serializable holder bundling a team, its next match, a protocol and a state text, any of which
 * may be null.
 */
package ru.renvazo.model;

import java.io.Serializable;

public class ImmediateItem implements Serializable{

    public Team team = null;
    public NextMatch schedule = null;
    public Protocol protocol = null;
    public CharSequence state = null;

}

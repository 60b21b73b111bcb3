package com.telveria.ykt.network.entity;

/**
 * Event: the user's name was changed to {@link #getName()}.
 */
public class UserNameModify {
    /**
     * Final and set once, so an event always carries the name it was made with.
     */
    private final String name;

    public UserNameModify(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

/*
 * String key constants, inherited by every class that implements this interface, BaseFragment
 * among them.
 */
package com.elberel.sjdl.config;

public interface BaseConfig {
     String FRAGMENT_KEY_TYPE = "FRAGMENT_KEY_TYPE";
     String FRAGMENT_KEY = "FRAGMENT_KEY";
     String LOGIN_CHEBOX = "LOGIN_CHEBOX";
     String CHECK_AGREEMENT = "CHECK_AGREEMENT";
     String TITLE = "TITLE";
}

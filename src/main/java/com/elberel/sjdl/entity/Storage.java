/*
 * Serializable holder of a code, a name and a boolean flag.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;

public class Storage implements Serializable {
    public String code;
    public String name;
    public boolean flag;
}

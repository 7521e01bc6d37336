package com.cyvoto.dhjk.model;

/**
 * A book of the user's library, as AppUtils.parseLibs reads it; declares no fields or methods.
 */
public class MyBook {
}

/*
 * Wraps one public, mutable token string, null until assigned.
 */
package com.cyvoto.dhjk.model;

public class Token {

    public String token;
}

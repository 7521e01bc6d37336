package com.cyvoto.dhjk.model;

/**
 * One entry of MandatoryItems; declares no fields or methods.
 */
public class MandatoryItem {
}

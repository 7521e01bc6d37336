package com.cyvoto.dhjk.model;

/**
 * Common base of PaperBean and SubPaperBean; it declares nothing of its own.
 */
public abstract class AbstractPaperBean {
}

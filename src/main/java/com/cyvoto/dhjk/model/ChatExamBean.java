package com.cyvoto.dhjk.model;

/**
 * An exam message, as CommonUtils.messageContentToExamModel reads it; declares no fields or
 * methods.
 */
public class ChatExamBean {
}

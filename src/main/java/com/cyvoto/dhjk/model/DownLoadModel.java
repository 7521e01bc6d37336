package com.cyvoto.dhjk.model;

/**
 * A download kept in AppConstants.downloadModels; declares no fields or methods.
 */
public class DownLoadModel {
}

/*
 * Holds a status code and a DataEntity with one audio file name; unlike the sibling response
 * holders it has no msg field.
 */
package com.cyvoto.dhjk.model;

public class UpdateAudio {
    /**
     * Null until setData runs; check it before calling getAudioFileName.
     */
    private DataEntity data;
    private int statusCode;

    public DataEntity getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class DataEntity {
        private String audioFileName;

        public String getAudioFileName() {
            return audioFileName;
        }

        public void setAudioFileName(String audioFileName) {
            this.audioFileName = audioFileName;
        }
    }
}

/*
 * Describes one step of a multi-step test. It holds the question text, answer options, a selection
 * style, step counters, links to neighbouring steps and a tree of Result entries. The navigation
 * getters read through the nested LinksEntity rather than keeping their own copies, so links must
 * be set before any of them is called. Result nodes nest through their own children list to form
 * the tree.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class PsychTestInfo {
    private List<Result> data;
    /**
     * step and totalStep are stored separately and never checked against each other here.
     */
    private int totalStep;
    private int style;
    private int min;
    private int max;
    private List<String> optionList;
    private LinksEntity links;
    private int type;
    private String description;
    private int step;
    private String resultDesc;

    /**
     * An unset style field is 0, which equals STYLE_SINGLE_SELECTION. A missing style therefore
     * reads as single selection, not as STYLE_INVALID.
     */
    public static final int STYLE_INVALID = -1;
    public static final int STYLE_SINGLE_SELECTION = 0;
    public static final int STYLE_MULTIPLE_SELECTION = 1;

    /**
     * Also 0, so an unset type reads as TYPE_PIECHART.
     */
    public static final int TYPE_PIECHART = 0;

    public List<Result> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public LinksEntity getLinks() {
        return links;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    /**
     * Delegates to links without a null check. With links unset, this getter and getOutput,
     * getPreviousStep, getRestart and getResult all throw NullPointerException.
     */
    public String getNextStep() {
        return getLinks().getNext();
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public String getOutput() {
        return getLinks().getOutput();
    }

    public String getPreviousStep() {
        return getLinks().getPrevious();
    }

    public String getRestart() {
        return getLinks().getRestart();
    }

    public String getResult() {
        return getLinks().getResult();
    }

    public String getResultDesc() {
        return resultDesc;
    }


    public int getStep() {
        return step;
    }

    public int getStyle() {
        return style;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public int getType() {
        return type;
    }

    public void setData(List<Result> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinks(LinksEntity links) {
        this.links = links;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the five link strings that the outer navigation getters forward to; each is null until
     * set.
     */
    public static class LinksEntity {
        private String next;
        private String previous;
        private String output;
        private String result;
        private String restart;

        public String getNext() {
            return next;
        }

        public String getOutput() {
            return output;
        }

        public String getPrevious() {
            return previous;
        }

        public String getRestart() {
            return restart;
        }

        public String getResult() {
            return result;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setOutput(String output) {
            this.output = output;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public void setRestart(String restart) {
            this.restart = restart;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }


    /**
     * Tree node whose children holds more Result nodes. children may be null or empty, so
     * recursive code must treat both as a leaf.
     */
    public static class Result {
        private String id;
        private String text;
        private List<Result> children;
        /**
         * color is kept as an unparsed string.
         */
        private String color;
        private int type;

        public List<Result> getChildren() {
            return children;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public void setChildren(List<Result> children) {
            this.children = children;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Models a search response as a tree of plain holders: the top level carries a status code, a
 * message and a DataEntity, and DataEntity carries timing, a timeout flag, shard counts and a
 * HitsEntity whose list holds the individual matches. Every class only stores what is set on it,
 * with no validation or derived values, so unset object fields stay null and numbers stay 0. A
 * caller reaches one match's stored term as
 * getData().getHits().getHits().get(0).get_source().getTerm(). Each step there needs a null check,
 * because no level is created by default.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class StatusSearchResult {

    /**
     * Null until setData is called; no default DataEntity is created.
     */
    private DataEntity data;
    private String msg;
    private int statusCode;

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static nested, so it can be created without a StatusSearchResult instance, unlike
     * HitsChildEntity and the classes inside it.
     */
    public static class DataEntity {

        private HitsEntity hits;
        private int took;
        /**
         * Underscores in these names carry into the accessor names isTimed_out and get_shards, so
         * renaming a field means renaming its getter and setter as well.
         */
        private boolean timed_out;
        private ShardsEntity _shards;

        public HitsEntity getHits() {
            return hits;
        }

        public int getTook() {
            return took;
        }

        public ShardsEntity get_shards() {
            return _shards;
        }

        public boolean isTimed_out() {
            return timed_out;
        }

        public void setHits(HitsEntity hits) {
            this.hits = hits;
        }

        public void setTimed_out(boolean timed_out) {
            this.timed_out = timed_out;
        }

        public void setTook(int took) {
            this.took = took;
        }

        public void set_shards(ShardsEntity _shards) {
            this._shards = _shards;
        }

        /**
         * Named like the field that holds it, so the match list is reached through two getHits
         * calls, data.getHits().getHits().
         */
        public static class HitsEntity {

            private List<HitsChildEntity> hits;
            /**
             * Stored as given; nothing here checks it against the _score of the entries in the
             * list.
             */
            private double max_score;
            /**
             * Set independently of the list, so it need not equal hits.size(); e.g., total can be
             * 120 while the list holds 10 entries.
             */
            private int total;

            public List<HitsChildEntity> getHits() {
                return hits;
            }

            public double getMax_score() {
                return max_score;
            }

            public int getTotal() {
                return total;
            }

            public void setHits(List<HitsChildEntity> hits) {
                this.hits = hits;
            }

            public void setMax_score(double max_score) {
                this.max_score = max_score;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Non-static inner class: each instance holds a reference to an enclosing HitsEntity,
             * so code outside must create it as hitsEntity.new HitsChildEntity(), and its
             * constructor implicitly takes that HitsEntity as a parameter.
             */
            public class HitsChildEntity {

                private String _id;
                private String _index;
                private double _score;
                private SourceEntity _source;
                private String _type;
                private HighlightEntity highlight;

                public HighlightEntity getHighlight() {
                    return highlight;
                }

                public String get_id() {
                    return _id;
                }

                public String get_index() {
                    return _index;
                }

                public double get_score() {
                    return _score;
                }

                public SourceEntity get_source() {
                    return _source;
                }

                public String get_type() {
                    return _type;
                }

                public void setHighlight(HighlightEntity highlight) {
                    this.highlight = highlight;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void set_index(String _index) {
                    this._index = _index;
                }

                public void set_score(double _score) {
                    this._score = _score;
                }

                public void set_source(SourceEntity _source) {
                    this._source = _source;
                }

                public void set_type(String _type) {
                    this._type = _type;
                }

                /**
                 * Also a non-static inner class, created as child.new HighlightEntity(); its term
                 * is a list of strings, while SourceEntity's term is a single String.
                 */
                public class HighlightEntity {
                    private java.util.List<String> term;

                    public java.util.List<String> getTerm() {
                        return term;
                    }

                    public void setTerm(java.util.List<String> term) {
                        this.term = term;
                    }
                }

                /**
                 * Inner class of HitsChildEntity, so creating one needs an existing
                 * HitsChildEntity, as in child.new SourceEntity().
                 */
                public class SourceEntity {

                    private String bookid;
                    private int booktype;
                    private String category;
                    private String term;
                    private double weight;

                    public String getBookid() {
                        return bookid;
                    }

                    public int getBooktype() {
                        return booktype;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public String getTerm() {
                        return term;
                    }

                    public double getWeight() {
                        return weight;
                    }

                    public void setBookid(String bookid) {
                        this.bookid = bookid;
                    }

                    public void setBooktype(int booktype) {
                        this.booktype = booktype;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public void setTerm(String term) {
                        this.term = term;
                    }

                    public void setWeight(double weight) {
                        this.weight = weight;
                    }
                }
            }
        }

        /**
         * Three independent counts; nothing enforces that successful plus failed equals total, so
         * callers comparing them must handle any combination.
         */
        public static class ShardsEntity {

            private int total;
            private int successful;
            private int failed;

            public int getFailed() {
                return failed;
            }

            public int getSuccessful() {
                return successful;
            }

            public int getTotal() {
                return total;
            }

            public void setFailed(int failed) {
                this.failed = failed;
            }

            public void setSuccessful(int successful) {
                this.successful = successful;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}

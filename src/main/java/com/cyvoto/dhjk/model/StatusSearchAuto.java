/*
 * Holds a search response in nested static classes. The outer model has a status code, a message
 * and one DataEntity, which carries shard counts, a timed_out flag, a took value and a HitsEntity.
 * HitsEntity lists HitChildEntity matches along with a max_score and a total. Each match carries
 * an id, index, type, score and a SourceEntity with book and item fields. Reaching a book name
 * means calling getData().getHits().getHits().get(i).get_source().getBookname(), and any null link
 * on that path throws NullPointerException.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class StatusSearchAuto {

    private DataEntity data;
    private String msg;
    private int statusCode;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class DataEntity {

        /**
         * The underscore names of fields and accessors are kept exactly as written; renaming a
         * field here changes the accessor names that other code calls.
         */
        private ShardsEntity _shards;
        /**
         * Named hits while HitsEntity also has a hits list, so the matches sit one level deeper,
         * reached through getHits().getHits().
         */
        private HitsEntity hits;
        private boolean timed_out;
        /**
         * took is an int with no unit recorded in this code; it defaults to 0.
         */
        private int took;

        public void set_shards(ShardsEntity _shards) {
            this._shards = _shards;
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

        public ShardsEntity get_shards() {
            return _shards;
        }

        public HitsEntity getHits() {
            return hits;
        }

        public boolean isTimed_out() {
            return timed_out;
        }

        public int getTook() {
            return took;
        }

        /**
         * failed, successful and total are stored independently; nothing checks that successful
         * plus failed equals total.
         */
        public static class ShardsEntity {

            private int failed;
            private int successful;
            private int total;

            public void setFailed(int failed) {
                this.failed = failed;
            }

            public void setSuccessful(int successful) {
                this.successful = successful;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getFailed() {
                return failed;
            }

            public int getSuccessful() {
                return successful;
            }

            public int getTotal() {
                return total;
            }
        }

        public static class HitsEntity {

            /**
             * total is a separate field and is not derived from this list's size, so hits.size()
             * and getTotal() can differ.
             */
            private List<HitChildEntity> hits;
            /**
             * Defaults to 0.0 when unset, which looks the same as a real zero score.
             */
            private double max_score;
            private int total;

            public void setHits(List<HitChildEntity> hits) {
                this.hits = hits;
            }

            public void setMax_score(double max_score) {
                this.max_score = max_score;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<HitChildEntity> getHits() {
                return hits;
            }

            public double getMax_score() {
                return max_score;
            }

            public int getTotal() {
                return total;
            }

            public static class HitChildEntity {

                private String _id;
                private String _index;
                /**
                 * Per-match score, stored apart from max_score and never compared with it here.
                 */
                private double _score;
                private SourceEntity _source;
                private String _type;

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

                /**
                 * Book and item fields for one match. booktype is an int defaulting to 0, and the
                 * other fields are Strings defaulting to null.
                 */
                public static class SourceEntity {

                    private String bookid;
                    private String bookname;
                    private int booktype;
                    private String category;
                    private String itemid;
                    private String term;

                    public void setBookid(String bookid) {
                        this.bookid = bookid;
                    }

                    public void setBookname(String bookname) {
                        this.bookname = bookname;
                    }

                    public void setBooktype(int booktype) {
                        this.booktype = booktype;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public void setItemid(String itemid) {
                        this.itemid = itemid;
                    }

                    public void setTerm(String term) {
                        this.term = term;
                    }

                    public String getBookid() {
                        return bookid;
                    }

                    public String getBookname() {
                        return bookname;
                    }

                    public int getBooktype() {
                        return booktype;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public String getItemid() {
                        return itemid;
                    }

                    public String getTerm() {
                        return term;
                    }
                }
            }
        }
    }
}

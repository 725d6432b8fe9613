package com.lp.translate.model;

import java.util.List;
import java.math.BigInteger;

/**
 * A record as uploaded to or read from the cloud.
 */
public class UploadHistoryBean {
    private String id;
    private String name;
    /**
     * recordid is a long while id is a String, and DtlsBean repeats recordid on each line.
     */
    private long recordid;
    private String originalkeyname;
    private String translatekeyname;
    private int typeid;
    private String summarize;
    private String mindmap;
    private String userid;
    /**
     * The duration is kept as a string, not a number, so it is passed on exactly as given.
     */
    private String duration;
    /**
     * Stored as the reference passed in. The constructor makes no copy and does not check for
     * null.
     */
    private List<DtlsBean> dtls;
    private String summary;
    private String mindmap2;
    private String todo;
    /**
     * No constructor parameter fills this field, so getVirtualpath returns null for any bean built
     * by the constructor here.
     */
    private String virtualpath;

    public UploadHistoryBean(String id, String name, long recordid, String originalkeyname, String translatekeyname, int typeid, String summarize, String mindmap, String userid, String duration, List<DtlsBean> dtls, String summary, String mindmap2, String todo) {
        this.id = id;
        this.name = name;
        this.recordid = recordid;
        this.originalkeyname = originalkeyname;
        this.translatekeyname = translatekeyname;
        this.typeid = typeid;
        this.summarize = summarize;
        this.mindmap = mindmap;
        this.userid = userid;
        this.duration = duration;
        this.dtls = dtls;
        this.summary = summary;
        this.mindmap2 = mindmap2;
        this.todo = todo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRecordid() {
        return recordid;
    }

    public String getOriginalkeyname() {
        return originalkeyname;
    }

    public String getTranslatekeyname() {
        return translatekeyname;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getSummarize() {
        return summarize;
    }

    public String getMindmap() {
        return mindmap;
    }

    public String getUserid() {
        return userid;
    }

    public String getDuration() {
        return duration;
    }

    public List<DtlsBean> getDtls() {
        return dtls;
    }

    public String getSummary() {
        return summary;
    }

    public String getMindmap2() {
        return mindmap2;
    }

    public String getTodo() {
        return todo;
    }

    public String getVirtualpath() {
        return virtualpath;
    }

    /**
     * A line of the record.
     */
    public static class DtlsBean {
        private long recordid;
        private String originalText;
        private String translateText;
        /**
         * A BigInteger like NewTranslateBean's id, so a line's id can carry over between the two
         * types without narrowing.
         */
        private BigInteger originalid;
        /**
         * startime and endtime are longs that match NewTranslateBean's starTime and endTime,
         * although the spelling differs between the two types.
         */
        private long startime;
        private long endtime;
        private int marklength;
        private int texttype;
        private String remark;

        public DtlsBean(long recordid, String originalText, String translateText, BigInteger originalid, long startime, long endtime, int marklength, int texttype, String remark) {
            this.recordid = recordid;
            this.originalText = originalText;
            this.translateText = translateText;
            this.originalid = originalid;
            this.startime = startime;
            this.endtime = endtime;
            this.marklength = marklength;
            this.texttype = texttype;
            this.remark = remark;
        }

        public long getRecordid() {
            return recordid;
        }

        public String getOriginalText() {
            return originalText;
        }

        public String getTranslateText() {
            return translateText;
        }

        public BigInteger getOriginalid() {
            return originalid;
        }

        public long getStartime() {
            return startime;
        }

        public long getEndtime() {
            return endtime;
        }

        public int getMarklength() {
            return marklength;
        }

        public int getTexttype() {
            return texttype;
        }

        public String getRemark() {
            return remark;
        }
    }
}

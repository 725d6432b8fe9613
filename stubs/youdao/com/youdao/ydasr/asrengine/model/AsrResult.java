// Stand-in for the Youdao real-time speech translation SDK (com.youdao.ydasr; private, not in any registry): its service is out of reach.
package com.youdao.ydasr.asrengine.model;

public class AsrResult {
    private final Result result;

    public AsrResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /** A recognised stretch of speech (context) and its translation; partial while it goes on. */
    public static class Result {
        private final String context;
        private final String tranContent;
        private final Boolean partial;

        public Result(String context, String tranContent, Boolean partial) {
            this.context = context;
            this.tranContent = tranContent;
            this.partial = partial;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }

        public Boolean getPartial() {
            return partial;
        }
    }
}

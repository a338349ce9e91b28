package co.brivedex.shahrdareman.data.web;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * One of the server's web pages (guide, rules, about, contact): its HTML content.
 */
public class WebContentResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        /**
         * HTML text that WebActivity loads into its WebView as data, not by URL.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}

package co.brivedex.shahrdareman.data.web;

import co.brivedex.shahrdareman.Models.BaseModel.BaseResponse;

/**
 * One of the server's web pages (guide, rules, about, contact): its title and HTML content.
 */
public class WebContentResponse extends BaseResponse {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

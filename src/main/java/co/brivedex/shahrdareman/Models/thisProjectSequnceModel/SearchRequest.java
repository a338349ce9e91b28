package co.brivedex.shahrdareman.Models.thisProjectSequnceModel;

/**
 * A search of the services by text, one page at a time.
 */
public class SearchRequest {
    private String query;
    private int page;
    private int limit;
    private int type;
    /**
     * Integer, not int, so a search with no category can carry null rather than 0.
     */
    private Integer category_id;

    public SearchRequest(String query, int page, int limit, int type, Integer categoryId) {
        this.query = query;
        this.page = page;
        this.limit = limit;
        this.type = type;
        this.category_id = categoryId;
    }
}

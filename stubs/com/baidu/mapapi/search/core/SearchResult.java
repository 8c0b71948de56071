package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map search SDK, which no registry serves and whose search needs Baidu's servers: a search's outcome.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}

/*
 * Pairs two int settings, rankType and searchType, fixed by the constructor and changeable through
 * setters; the class gives no meaning to their values and checks no range.
 */
package com.altedex.yunyou.body;

public class MyTeamBody {
    private int rankType;

    private int searchType;


    public MyTeamBody(int rankType, int searchType) {
        this.rankType = rankType;
        this.searchType = searchType;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}

/*
 * Extends BaseResponse with a nested result that pairs a list of VisitHistory entries with a
 * VisitPager of paging counts. VisitHistoryResult and VisitPager are static nested classes, each
 * Serializable with its own serialVersionUID, so either can be built without an outer instance.
 */
package com.talnetra.bg.bean.response;

import com.dalbelix.core.BaseResponse;
import com.talnetra.bg.bean.user.VisitHistory;
import java.io.Serializable;
import java.util.List;

public class VisitHistoryResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private VisitHistoryResult result;

    public VisitHistoryResult getResult() {
        return result;
    }

    public void setResult(VisitHistoryResult result) {
        this.result = result;
    }

    /**
     * Static, so it needs no enclosing VisitHistoryResponse; the list and the pager are set
     * independently, and nothing keeps the pager counts in step with the list size.
     */
    public static class VisitHistoryResult implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<VisitHistory> list;
        private VisitPager pager;

        public List<VisitHistory> getList() {
            return list;
        }

        public void setList(List<VisitHistory> list) {
            this.list = list;
        }

        public VisitPager getPager() {
            return pager;
        }

        public void setPager(VisitPager pager) {
            this.pager = pager;
        }

    }

    /**
     * count, totalCount and totalPage are plain ints that default to 0, and totalPage is not
     * derived from totalCount here.
     */
    public static class VisitPager implements Serializable {
        private static final long serialVersionUID = 1L;
        private int count;
        private int totalCount;
        private int totalPage;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

    }
}

/*
 * A paged response model. The result holds four int counters and a list of SourceEntity rows, and
 * each row carries order-style fields plus two nested objects. Reading a row's name or user fields
 * means walking result, then source, then the nested object, and any step may be null.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseIndex extends TempResponse {

    /**
     * Stays null until it is set, so callers must check it before reading paging or rows.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * The four paging ints default to 0 when never set, so a missing value cannot be told
         * apart from a real zero.
         */
        private int page;
        private int pageLength;
        private int pageSize;
        private int size;
        /**
         * This may be null rather than empty when never set, so loops over it need a null guard.
         */
        private List<SourceEntity> source;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageLength() {
            return pageLength;
        }

        public void setPageLength(int pageLength) {
            this.pageLength = pageLength;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<SourceEntity> getSource() {
            return source;
        }

        public void setSource(List<SourceEntity> source) {
            this.source = source;
        }

        /**
         * One row of the page. Here distance is a String, unlike the int distance in
         * ResponseOredetail, so shared display code must convert between the two.
         */
        public static class SourceEntity {

            private String distance;
            /**
             * When this nested object is absent it is null, and getMallFaultType().getMftyName()
             * then throws NullPointerException.
             */
            private MallFaultTypeEntity mallFaultType;
            /**
             * Holds only three string fields of a user; the same null rule applies as for the
             * fault-type object.
             */
            private MemberUserByMordUserIdEntity memberUserByMordUserId;
            private String mordExpectTime;
            private String mordId;
            /**
             * The price is kept as text, so any arithmetic first needs a parse and a decision on
             * null or malformed values.
             */
            private String mordPrice;
            private String mordServeAddress;
            private String mordStatus;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public MallFaultTypeEntity getMallFaultType() {
                return mallFaultType;
            }

            public void setMallFaultType(MallFaultTypeEntity mallFaultType) {
                this.mallFaultType = mallFaultType;
            }

            public MemberUserByMordUserIdEntity getMemberUserByMordUserId() {
                return memberUserByMordUserId;
            }

            public void setMemberUserByMordUserId(MemberUserByMordUserIdEntity memberUserByMordUserId) {
                this.memberUserByMordUserId = memberUserByMordUserId;
            }

            public String getMordExpectTime() {
                return mordExpectTime;
            }

            public void setMordExpectTime(String mordExpectTime) {
                this.mordExpectTime = mordExpectTime;
            }

            public String getMordId() {
                return mordId;
            }

            public void setMordId(String mordId) {
                this.mordId = mordId;
            }

            public String getMordPrice() {
                return mordPrice;
            }

            public void setMordPrice(String mordPrice) {
                this.mordPrice = mordPrice;
            }

            public String getMordServeAddress() {
                return mordServeAddress;
            }

            public void setMordServeAddress(String mordServeAddress) {
                this.mordServeAddress = mordServeAddress;
            }

            public String getMordStatus() {
                return mordStatus;
            }

            public void setMordStatus(String mordStatus) {
                this.mordStatus = mordStatus;
            }

            /**
             * Wraps a single name string for the row.
             */
            public static class MallFaultTypeEntity {

                private String mftyName;

                public String getMftyName() {
                    return mftyName;
                }

                public void setMftyName(String mftyName) {
                    this.mftyName = mftyName;
                }
            }

            /**
             * Its getters appear in reverse order from its field declarations; the order has no
             * effect on behaviour.
             */
            public static class MemberUserByMordUserIdEntity {

                private String museAddress;
                private String museLoginName;
                private String museUserName;

                public String getMuseUserName() {
                    return museUserName;
                }

                public void setMuseUserName(String museUserName) {
                    this.museUserName = museUserName;
                }

                public String getMuseLoginName() {
                    return museLoginName;
                }

                public void setMuseLoginName(String museLoginName) {
                    this.museLoginName = museLoginName;
                }

                public String getMuseAddress() {
                    return museAddress;
                }

                public void setMuseAddress(String museAddress) {
                    this.museAddress = museAddress;
                }
            }
        }
    }
}

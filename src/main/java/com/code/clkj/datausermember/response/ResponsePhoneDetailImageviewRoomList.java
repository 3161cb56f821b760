/*
 * Defines two image-entry types, each holding one img string: ListEntity, nested two levels deep,
 * and PhotosListEntity, which also implements Serializable.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.io.Serializable;

/**
 * 评价图片的条目类型（宫格显示与大图预览用，没有接口直接返回它）
 */
public class ResponsePhoneDetailImageviewRoomList extends TempResponse {

    public static class ResultEntity {

        public static class ImagesEntity {

            public static class ListEntity {

                private String img;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * 放在 Intent 里传给大图预览，所以可序列化
         */
        public static class PhotosListEntity implements Serializable {

            /**
             * The only field is a String, which is itself Serializable, so an instance serializes
             * whole; adding a field of a non-serializable type would make serialization throw.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}

/*
 * Declares no fields of its own; only the innermost PhotosListEntity holds data, a single img
 * string. Both nesting levels are static, so that entity can be created without any outer
 * instance.
 */
package com.code.clkj.datausermember.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 相册图片（getPhotosById 的返回；应用只用到其中的图片条目类型）
 */
public class ResponsePending extends TempResponse {

    public static class ResultEntity {

        public static class PhotosListEntity {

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

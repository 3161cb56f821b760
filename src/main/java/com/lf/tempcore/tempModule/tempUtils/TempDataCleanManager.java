/*
 * Deletes a file or directory tree depth-first, returning false and stopping at the first child
 * that cannot be deleted, so later siblings remain.
 */
package com.lf.tempcore.tempModule.tempUtils;

import java.io.File;

/**
 * 删除缓存文件
 */
public class TempDataCleanManager {

    /**
     * 递归删除目录（或文件）；不存在也算成功
     */
    public boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteDir(child)) return false;
                }
            }
        }
        return !dir.exists() || dir.delete();
    }
}

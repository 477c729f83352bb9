/*
 * Creates and deletes files and directories, clearing any object of the wrong kind that is in the
 * way. createFile and createDirectory first make sure the parent is a directory, recursing up the
 * path and deleting a file that sits where a parent should be. They then create the target, or
 * replace an object of the other kind at that path. deleteFolder dispatches to deleteFile or
 * deleteDirectory, and deleteDirectory removes a tree depth-first. Each method reports success as
 * a boolean, and a path that is already absent counts as deleted.
 */
package com.mimenia.network.utils;

import java.io.File;
import java.io.IOException;

/**
 * 文件操作工具类
 */
public class FileUtil {

    /**
     * 创建文件及目录
     *
     * @param sPath 文件路径
     * @return boolean true创建成功或文件已存在且可读写；false失败
     */
    public static boolean createFile(String sPath) throws IOException {
        // Steps are combined with &=, which still runs each later step after a failure but keeps
        // the final result false. sPath must have a parent component, because its parent File is
        // dereferenced. An existing file is left as is, and only its read and write access decide
        // the result.
        boolean flag = true;

        File destFile = new File(sPath);
        File parentFile = destFile.getParentFile();
        //先确保父目录存在，否则无法创建文件
        if (parentFile.exists()) {
            //如果父目录不是文件夹，则删除同名文件，创建文件夹
            if (!parentFile.isDirectory()) {
                flag &= deleteFolder(parentFile.getAbsolutePath());
                flag &= createDirectory(parentFile.getAbsolutePath());
            }
        } else {
            flag &= createDirectory(parentFile.getAbsolutePath());
        }
        //文件不存在则创建，否则删除同名文件夹并创建新文件
        if (!destFile.exists()) {
            flag &= destFile.createNewFile();
        } else if (destFile.isFile()) {
            //文件存在且是一个文件
            return destFile.canRead() & destFile.canWrite();
        } else {
            // A directory at the target path is removed with its contents, then the call repeats
            // once on the freed path.
            flag &= deleteFolder(destFile.getAbsolutePath());
            if (flag) {
                flag &= createFile(destFile.getAbsolutePath());
            }
        }
        return flag;
    }

    /**
     * 删除文件或文件夹
     *
     * @param sDstPath 待删除文件路径
     * @return boolean true删除成功或待删除文件不存在；false删除失败
     */
    public static boolean deleteFolder(String sDstPath) {
        boolean flag = false;
        File destFile = new File(sDstPath);
        if (!destFile.exists()) {
            return true;
        }
        //文件夹存在
        if (destFile.isFile()) {
            flag = deleteFile(sDstPath);
        } else {
            flag = deleteDirectory(sDstPath);
        }

        return flag;
    }

    /**
     * Mirrors createFile for directories, creating one missing parent level per recursive call
     * until an existing ancestor is reached. For example, for /a/b/c with only /a present, it
     * creates /a/b and then /a/b/c.
     */
    public static boolean createDirectory(String sDstPath) {
        boolean flag = true;
        File destFile = new File(sDstPath);
        File parentFile = destFile.getParentFile();

        //先确保父目录存在，否则无法创建文件
        if (parentFile.exists()) {
            //如果父目录不是文件夹，则删除同名文件，创建文件夹
            if (!parentFile.isDirectory()) {
                flag &= deleteFolder(parentFile.getAbsolutePath());
                flag &= createDirectory(parentFile.getAbsolutePath());
            }
        } else {
            flag &= createDirectory(parentFile.getAbsolutePath());
        }

        if (!destFile.exists()) {
            flag &= destFile.mkdirs();
        } else if (destFile.isDirectory()) {
            // An existing directory counts as success only if it has execute, read and write
            // access.
            return destFile.canExecute() & destFile.canRead() & destFile.canWrite();
        } else {
            flag &= deleteFolder(destFile.getAbsolutePath());
            if (flag) {
                flag &= createDirectory(destFile.getAbsolutePath());
            }
        }
        return flag;
    }

    /**
     * 删除指定文件
     *
     * @param sDstFile 文件路径
     * @return boolean true删除成功或待删除文件不存在；false删除失败
     */
    public static boolean deleteFile(String sDstFile) {
        // Returns false when the path is a directory, so deleteFolder is the entry point for
        // either kind.
        boolean flag = false;
        File destFile = new File(sDstFile);
        if (!destFile.exists()) {
            return true;
        }
        if (destFile.isFile()) {
            flag = destFile.delete();
        }
        return flag;
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param sDstDirectory 文件路径
     * @return boolean true目录删除成功或待删除目录不存在；false删除失败
     */
    public static boolean deleteDirectory(String sDstDirectory) {
        boolean flag = false;
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sDstDirectory.endsWith(File.separator)) {
            sDstDirectory = sDstDirectory + File.separator;
        }
        File dirFile = new File(sDstDirectory);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists()) {
            return true;
        }
        if (!dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // A directory that is empty, or whose listing returns null, is deleted directly.
        if (files == null || files.length <= 0) {
            return dirFile.delete();
        }
        //删除文件夹下的所有文件(包括子目录)
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    //如果删除失败，则跳出
                    if (!flag) {
                        // On the first failure the loop stops, and the failed entry, the entries
                        // after it and the directory itself stay on disk.
                        break;
                    }
                } else { //删除子目录
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    //如果删除失败，则跳出
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        if (!flag) {
            return false;
        }

        //删除当前目录
        return dirFile.delete();
    }

}

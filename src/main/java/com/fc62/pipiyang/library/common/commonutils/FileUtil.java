/*
 * Offers file helpers: one reads an inclusive byte range of a file and decodes it as text, and
 * another builds a directory path under the external storage root and creates it. The directory
 * helper relies on createDirs, which accepts a directory that already exists or makes the missing
 * parent folders.
 */
package com.fc62.pipiyang.library.common.commonutils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {

    /**
     * 读取文件文本数据
     *
     * @param fileFullName 文件全路径
     * @param begin        开始读取的位置
     * @param end          结束读取的位置
     */
    public static String read(String fileFullName, int begin, int end) {
        RandomAccessFile rd = null;
        String content = "";
        try {
            rd = new RandomAccessFile(fileFullName, "r");
            long len = rd.length();
            // A bad range returns null. end may equal the file length. For a 10-byte file, begin=2
            // and end=5 read bytes 2 to 5, a 4-byte buffer.
            if (begin < 0 || end > len || begin > len || end < begin) {
                return null;
            }
            rd.seek(begin);
            byte bt[] = new byte[end - begin + 1];// 包含结束位置
            // Near the end of the file the buffer can reach past EOF, so only the n bytes actually
            // read are decoded.
            int n = rd.read(bt);
            // When begin == end == length, the read starts at EOF and returns -1, so the empty
            // string is returned.
            if (n != -1) {
                // Decodes the bytes read with the platform default charset.
                content = new String(bt, 0, n);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e) {
                    System.out.println("关闭文件错误");
                }
            }
        }
        // On an I/O failure, such as a missing file, the result is the empty string, not the null
        // used for a bad range.
        return content;
    }

    /**
     * 在外部存储根目录下创建目录，返回其路径，失败时返回空串
     */
    public static String getVideoData(String dir){
        final String sdcardRoot = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        // The returned path ends with a separator, so callers can append a file name directly.
        String videoDir = sdcardRoot+ File.separator+dir+ File.separator;
        boolean dirIsCreated = createDirs(videoDir);
        return dirIsCreated?videoDir:"";
    }


    /**
     *
     *
     * 创建所有需要的文件夹
     *
     * @param dirPath
     *
     * @return true代表文件夹已经存在，或者新建成功；false代表新建失败
     */

    private static boolean createDirs(String dirPath){

        File dir = new File(dirPath);

        // If the path exists as a plain file, mkdirs fails and getVideoData returns the empty
        // string.
        if(dir.exists() && dir.isDirectory()){

            return true;

        }else

            return dir.mkdirs();
    }

}

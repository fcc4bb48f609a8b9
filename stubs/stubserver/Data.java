// 服务端替身（代替 App 的服务端）：data.json 的内容，启动时读进内存
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Data {
    List<Account> accounts;
    List<Video> videos;
    /** uid -> 这个账号的 word、hot、ware、error、answer 列表，原样回答 */
    Map<String, Map<String, JsonElement>> lists;
    List<Detail> details;
    List<Module> modules;
    List<Topic> threads;
    /** uid -> 收藏的 tid，最近收藏的在前 */
    Map<String, List<String>> collections;
    /** uid -> 点过赞的 tid */
    Map<String, List<String>> praises;
    /** 上传目录里预先放好的图片：文件名 -> base64 */
    Map<String, String> files;

    static class Account {
        String uid, username, mobile, password, app_code, avatar;
    }

    static class Video {
        String catid, subject, title, lang, size, name, pass, teacher, listorder, link, thumb;
    }

    /** 列表右侧的条目；leixing 1 属于 word/hot/ware，2 属于 error/answer（再分 type、classes） */
    static class Detail {
        String id, catid, leixing, type, classes, title, inputtime;
    }

    static class Module {
        String fid, name, banzhu, icon;
        List<String> course;
    }

    static class Topic {
        String tid, fid, authorUid, subject, message, tie, dateline;
        List<String> pictures = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
    }

    static class Answer {
        String author, avatar, dateline, message_content;
        List<String> message_thumb = new ArrayList<>();
    }
}

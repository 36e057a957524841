/*
 * Nested lesson plan model: each LessonItem holds its topics and each TopicItem holds its videos.
 * LessonItem also carries an expand flag, which its constructor leaves false, so a list can show
 * or hide a lesson's topics. TopicItem gets its date through a setter after construction, and its
 * video list starts empty and is changed through the reference that getVideosColl returns.
 */
package dynamic.school.data.model.teachermodel.lessonplan;

import java.util.ArrayList;
import java.util.List;

/** Lesson plan of a class and subject: lessons, their topics and the topics' videos. */
public class LessonPlanByClassSubjectResponse {
    public static class LessonItem {
        private String lessonName;
        private List<TopicItem> topicsColl;
        /**
         * Starts false, so a lesson built by the constructor begins collapsed.
         */
        private boolean expand;

        public LessonItem(String lessonName, List<TopicItem> topicsColl) {
            this.lessonName = lessonName;
            this.topicsColl = topicsColl;
        }

        public String getLessonName() {
            return lessonName;
        }

        /**
         * Returns the list passed to the constructor itself, which may be null if null was passed.
         */
        public List<TopicItem> getTopicsColl() {
            return topicsColl;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public static class TopicItem {
            private String topicName;
            private String date;
            /**
             * A topic built by the constructor starts with an empty list rather than null.
             */
            private List<TopicVideo> videosColl = new ArrayList<>();

            public TopicItem(String topicName) {
                this.topicName = topicName;
            }

            public String getTopicName() {
                return topicName;
            }

            public String getDate() {
                return date;
            }

            /**
             * Date stays null until this is called.
             */
            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Returns the live list, so a caller adds videos by adding to it.
             */
            public List<TopicVideo> getVideosColl() {
                return videosColl;
            }

            /**
             * One video of a topic; of its fields, only the title has a getter.
             */
            public static class TopicVideo {
                private Integer videoId;
                private Integer topicId;
                private String videoUrl;
                private String description;
                private String title;
                private String thumbnailPath;

                public TopicVideo(Integer videoId, Integer topicId, String videoUrl, String description, String title,
                        String thumbnailPath) {
                    this.videoId = videoId;
                    this.topicId = topicId;
                    this.videoUrl = videoUrl;
                    this.description = description;
                    this.title = title;
                    this.thumbnailPath = thumbnailPath;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}

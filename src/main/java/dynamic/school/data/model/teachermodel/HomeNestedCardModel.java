package dynamic.school.data.model.teachermodel;

/** A card of the teacher's home screen. */
public class HomeNestedCardModel {
    /**
     * No setter, so the title stays as constructed.
     */
    private String title;

    public HomeNestedCardModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

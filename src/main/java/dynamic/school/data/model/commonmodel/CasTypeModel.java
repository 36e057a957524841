package dynamic.school.data.model.commonmodel;

/** A CAS (continuous assessment) type that marks are entered for. */
public class CasTypeModel {
    /**
     * casTypeId has no getter; only the name is read out.
     */
    private int casTypeId;
    private String name;

    public CasTypeModel(int casTypeId, String name) {
        this.casTypeId = casTypeId;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

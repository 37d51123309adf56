/*
 * Wraps any RequestBaseVo subclass in a single json_form field; it needs no Context and adds
 * nothing else.
 */
package hk.dorvira.hkm6.model;

public class RequestBaseJosnFormVo {
    RequestBaseVo json_form;

    public RequestBaseVo getJson_form() {
        return json_form;
    }

    public void setJson_form(RequestBaseVo jsonForm) {
        json_form = jsonForm;
    }
}

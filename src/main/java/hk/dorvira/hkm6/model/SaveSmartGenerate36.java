/*
 * Holds an action string and a three-level tree: add_item carries a draw_kei and one
 * smart36_parent, whose input, remark and type describe the parent and whose child_list holds
 * child entries. The constructor passes the Context to RequestBaseVo. Each nested class is an
 * inner (non-static) class, so a child_list1 can only be created through getChild_list1() on an
 * existing smart36_parent. Both add_item and its smart36_parent are created on construction, so a
 * caller can fill the whole tree straight through the getters.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SaveSmartGenerate36 extends RequestBaseVo {

    String action;
    /**
     * Created with the object, so getAdd_item() needs no setup call before use.
     */
    add_item add_item = new add_item();

    public SaveSmartGenerate36(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public hk.dorvira.hkm6.model.SaveSmartGenerate36.add_item getAdd_item() {
        return add_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdd_item(hk.dorvira.hkm6.model.SaveSmartGenerate36.add_item add_item) {
        this.add_item = add_item;
    }

    public class add_item {
        String draw_kei;

        /**
         * Public as well as reachable through its getter; the instance made here is bound to this
         * add_item.
         */
        public SaveSmartGenerate36.add_item.smart36_parent smart36_parent = new SaveSmartGenerate36.add_item.smart36_parent();

        public String getDraw_kei() {
            return draw_kei;
        }

        public SaveSmartGenerate36.add_item.smart36_parent getSmart36_parent() {
            return smart36_parent;
        }

        public void setDraw_kei(String draw_kei) {
            this.draw_kei = draw_kei;
        }

        public void setSmart36_parent(SaveSmartGenerate36.add_item.smart36_parent smart36_parent) {
            this.smart36_parent = smart36_parent;
        }

        public class smart36_parent {
            String input;
            String remark;
            String type;
            /**
             * Raw list started empty; the getter returns this same list, so callers add children
             * to it directly, and no element type is enforced.
             */
            List child_list = new ArrayList<>();

            public List getChild_list() {
                return child_list;
            }

            /**
             * Builds and returns a new child on every call without storing it; the child is held
             * here only once added to getChild_list().
             */
            public SaveSmartGenerate36.add_item.smart36_parent.child_list1 getChild_list1() {
                return new SaveSmartGenerate36.add_item.smart36_parent.child_list1();
            }

            public String getInput() {
                return input;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public void setChild_list(List child_list) {
                this.child_list = child_list;
            }

            public void setInput(String input) {
                this.input = input;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Carries the same seven String fields as SaveSelectBallInfoVo.input_list; each stays
             * null until its setter is called.
             */
            public class child_list1 {
                String duo_kei_over_prize;
                String input;
                String is_duo_kei;
                String is_duo_kei_jin_duo_bao;
                String is_duo_kei_over_prize;
                String remark;
                String type;

                public String getDuo_kei_over_prize() {
                    return duo_kei_over_prize;
                }

                public String getInput() {
                    return input;
                }

                public String getIs_duo_kei() {
                    return is_duo_kei;
                }

                public String getIs_duo_kei_jin_duo_bao() {
                    return is_duo_kei_jin_duo_bao;
                }

                public String getIs_duo_kei_over_prize() {
                    return is_duo_kei_over_prize;
                }

                public String getRemark() {
                    return remark;
                }

                public String getType() {
                    return type;
                }

                public void setDuo_kei_over_prize(String duo_kei_over_prize) {
                    this.duo_kei_over_prize = duo_kei_over_prize;
                }

                public void setInput(String input) {
                    this.input = input;
                }

                public void setIs_duo_kei(String is_duo_kei) {
                    this.is_duo_kei = is_duo_kei;
                }

                public void setIs_duo_kei_jin_duo_bao(String is_duo_kei_jin_duo_bao) {
                    this.is_duo_kei_jin_duo_bao = is_duo_kei_jin_duo_bao;
                }

                public void setIs_duo_kei_over_prize(String is_duo_kei_over_prize) {
                    this.is_duo_kei_over_prize = is_duo_kei_over_prize;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}

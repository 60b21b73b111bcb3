/*
 * Supplies data for the personal-info edit screen. Server reads and updates go through
 * Network.checkNetwork and Network.check, while the region tree, the stored-region lookup and the
 * grade menu are built locally and wrapped with ab.just. Regions come from the bundled
 * province.json asset, parsed with Gson and flattened into three parallel lists for a cascading
 * picker. buildSelection maps the stored province, city and area codes back to picker positions
 * and labels. Grades come from the local dictionary entries of type "grade".
 */
package com.telveria.ykt.ui.personalinfoedit;

import android.content.Context;

import com.google.gson.Gson;
import com.telveria.db.entity.Dictionary;
import com.telveria.db.helper.DictionaryHelper;
import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ProvinceJsonBean;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.util.JsonAssetReader;

import io.a.ab;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PersonalInfoEditModel implements PersonalInfoEditContract.Model {

    /**
     * Used both for the network calls and for reading the province asset.
     */
    private Context context;
    private DictionaryHelper dictionaryHelper;

    public PersonalInfoEditModel(Context context){
        this.context = context;
        this.dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public ab<ProvinceOptionsEntity> getProvinceOptions() {
        // Java evaluates the argument when this method is called, so the asset is read and parsed
        // on the caller's thread at that moment, not when the result is subscribed.
        return ab.just(buildProvinceOptions());
    }

    @Override
    public ab<StudentInfo> getStudentInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getStudentInfo())
                .compose(Network.check());
    }

    @Override
    public ab<String> updateStudentInfo(StudentInfoPostBody body) {
        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(body))
                .compose(Network.check());
    }

    @Override
    public ab<String> updateUserInfo(UserInfoPostBody body) {
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body))
                .compose(Network.check());
    }

    @Override
    public ab<UserResult> getUserInfo() {
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null, null))
                .compose(Network.check());
    }

    @Override
    public ab<ProvinceSelection> getProvinceSelection(ProvinceOptionsEntity provinceOptions, StudentInfo studentInfo) {
        // As in getProvinceOptions, the lookup runs immediately on the calling thread.
        return ab.just(buildSelection(provinceOptions, studentInfo));
    }

    @Override
    public ab<List<ChoiceItem>> getGradeMenu() {
        return ab.just(getGradeItems());
    }

    @Override
    public ab<String> modifyGrade(ChoiceItem item) {
        // Grade changes reuse the student-info update endpoint, with only the grade value set on
        // the body.
        StudentInfoPostBody body = new StudentInfoPostBody();
        body.setGrade(item.getValue());
        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(body))
                .compose(Network.check());
    }

    /**
     * Each grade dictionary entry becomes an unselected item. The activity marks the current grade
     * afterwards through setSelected.
     */
    private List<ChoiceItem> getGradeItems() {
        List<Dictionary> dictionaryList = dictionaryHelper.getListByType("grade");
        List<ChoiceItem> list = new ArrayList<>();
        for (Dictionary item : dictionaryList) {
            list.add(new ChoiceItem(item.getValue(), item.getLabel(),false));
        }
        return list;
    }

    /**
     * Finds positions by linear search: the province code among all provinces, then the city code
     * among that province's children, then the area code among that city's children. For example,
     * a province match at 3 and a city match at 0 give SelectionBean(3, label) and
     * SelectionBean(0, label). If a code matches nothing, that level is not set, and the next
     * level searches the children of the last entry visited.
     */
    private ProvinceSelection buildSelection(ProvinceOptionsEntity provinceOptions, StudentInfo studentInfo) {
        ProvinceSelection selection = new ProvinceSelection();
        ProvinceJsonBean province = new ProvinceJsonBean();
        ProvinceJsonBean.ChildrenBeanX city = new ProvinceJsonBean.ChildrenBeanX();
        ProvinceJsonBean.ChildrenBeanX.ChildrenBean area;
        for (int i = 0; i < provinceOptions.getOptions1Items().size(); i++) {
            province = provinceOptions.getOptions1Items().get(i);
            if (studentInfo.getProvince().equals(province.getValue())) {
                selection.setProvince(new ProvinceSelection.SelectionBean(i, province.getLable()));
                break;
            }
        }
        for (int j = 0; j < province.getChildren().size(); j++) {
            city = province.getChildren().get(j);
            if (studentInfo.getCity().equals(city.getValue())) {
                selection.setCity(new ProvinceSelection.SelectionBean(j, city.getLable()));
                break;
            }
        }
        // The null check is needed because this search reads raw city children, which may be null.
        // buildProvinceOptions pads only its own copies of those lists.
        for (int m = 0; city.getChildren() != null && m < city.getChildren().size(); m++) {
            area = city.getChildren().get(m);
            if (studentInfo.getArea().equals(area.getValue())) {
                selection.setArea(new ProvinceSelection.SelectionBean(m, area.getLable()));
                break;
            }
        }
        return selection;
    }

    /**
     * Builds parallel lists: options1 holds the provinces, options2[p] the cities of province p,
     * and options3[p][c] the areas of city c. A city with no areas gets one entry with an empty
     * label and value. For example, a province whose second city has no areas yields options3[p] =
     * [areas, [empty]], so each city has at least one area entry.
     */
    private ProvinceOptionsEntity buildProvinceOptions(){
        String JsonData = new JsonAssetReader().readAsset(context, "province.json");

        // If parsing fails, this list is empty or partial, and the picker lists are built from
        // whatever was read.
        ArrayList<ProvinceJsonBean> jsonBean = parseProvinces(JsonData);

        ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> childrenBeans = new ArrayList<>();//城市
        ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();//区域
        for (int j = 0; j < jsonBean.size(); j++) {//遍历省份
            ArrayList<ProvinceJsonBean.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each province is assumed to have a non-null children list. Only the area level is
            // checked for null or empty.
            for (int c = 0; c < jsonBean.get(j).getChildren().size(); c++) {//遍历该省份的所有城市
                ProvinceJsonBean.ChildrenBeanX cityName = jsonBean.get(j).getChildren().get(c);
                cityList.add(cityName);//添加城市
                ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据,添加<空>
                if ( (jsonBean.get(j).getChildren().get(c).getChildren() == null || jsonBean.get(j).getChildren().get(c).getChildren().size() == 0)) {
                    ProvinceJsonBean.ChildrenBeanX.ChildrenBean areaName = new ProvinceJsonBean.ChildrenBeanX.ChildrenBean();
                    areaName.setLable("");
                    areaName.setValue("");
                    city_AreaList.add(areaName);
                } else {
                    city_AreaList.addAll(jsonBean.get(j).getChildren().get(c).getChildren());//添加该城市所有地区数据
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /*添加城市数据*/
            childrenBeans.add(cityList);

            /*添加地区数据*/
            options3Items.add(province_AreaList);
        }

        return new ProvinceOptionsEntity(jsonBean, childrenBeans, options3Items);
    }

    /**
     * Parses the array one element at a time with Gson. Any exception is printed and stops the
     * loop, so the provinces read so far are returned, possibly none. An element that is not an
     * object ends parsing the same way.
     */
    public ArrayList<ProvinceJsonBean> parseProvinces(String jsonData) {
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            /*解析省份json数据*/
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}

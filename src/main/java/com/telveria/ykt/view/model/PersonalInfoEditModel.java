/*
 * Supplies the personal-info edit screen with its data as RxJava Observables. Remote calls for
 * student and user info are wrapped in Network.checkNetwork and then passed through Network.check.
 * Local data is computed first and then wrapped with Observable.just: the province tree comes from
 * the bundled province.json, and the grade list comes from dictionary entries of type "grade".
 * initProvince builds the three-level option lists, and getProvinceSelection then takes those
 * lists with a StudentInfo to find the index and label of the student's stored province, city and
 * area codes.
 */
package com.telveria.ykt.view.model;

import android.content.Context;

import com.google.gson.Gson;
import com.telveria.ykt.db.entity.Dictionary;
import com.telveria.ykt.db.helper.DictionaryHelper;
import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.network.Network;
import com.telveria.ykt.network.entity.ProvinceJsonBean;
import com.telveria.ykt.network.entity.ProvinceOptionsEntity;
import com.telveria.ykt.network.entity.ProvinceSelection;
import com.telveria.ykt.network.entity.StudentInfo;
import com.telveria.ykt.network.entity.StudentInfoPostBody;
import com.telveria.ykt.network.entity.UserInfoPostBody;
import com.telveria.ykt.network.entity.UserResult;
import com.telveria.ykt.utils.JsonDataUtil;
import com.telveria.ykt.view.contract.IActivityEditPersonalInfoContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PersonalInfoEditModel implements IActivityEditPersonalInfoContract.Model {
    private Context context;
    /**
     * Used only by initGrade to read locally stored dictionary entries.
     */
    private DictionaryHelper dictionaryHelper;

    public PersonalInfoEditModel(Context context){
        this.context = context;
        dictionaryHelper = new DictionaryHelper();
    }

    @Override
    public Observable<ProvinceOptionsEntity> initProvince() {
        // Observable.just takes an already computed value, so initProvinceJsonData runs when
        // initProvince is called, not on subscription, and the asset read and parsing happen on
        // the calling thread.
        return Observable.just(initProvinceJsonData());
    }

    @Override
    public Observable<StudentInfo> getStudentInfo() {
        // Every remote call in this class takes this shape: the API observable is wrapped by
        // Network.checkNetwork with the context, and the result is composed with Network.check
        // before the caller subscribes.
        return Network.checkNetwork(context, Network.getApis(context).getStudentInfo()).compose(Network.check());
    }

    @Override
    public Observable<String> updateStudentInfo(StudentInfoPostBody body) {
        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(body)).compose(Network.check());
    }

    @Override
    public Observable<String> updateUserInfo(UserInfoPostBody body) {
        return Network.checkNetwork(context, Network.getApis(context).updateUserInfo(body)).compose(Network.check());
    }

    @Override
    public Observable<UserResult> getUserInfo() {
        // Both arguments of the getUserInfo API call are passed as null.
        return Network.checkNetwork(context, Network.getApis(context).getUserInfo(null,null)).compose(Network.check());
    }

    @Override
    public Observable<ProvinceSelection> getProvinceSelection(ProvinceOptionsEntity provinceEntity, StudentInfo studentInfo) {
        // This is evaluated eagerly like initProvince. provinceEntity is expected to come from
        // initProvince, and the student's province and city codes must be non-null because equals
        // is called on them.
        return Observable.just(getProvinceSelectionOptions(provinceEntity, studentInfo));
    }

    @Override
    public Observable<List<CodeName>> getGradeMenu() {
        return Observable.just(initGrade());
    }

    @Override
    public Observable<String> modifyGrade(CodeName menuItem) {
        // Only the grade is set on the body, and every other field is left unset.
        StudentInfoPostBody studentInfoPostBody = new StudentInfoPostBody();
        // The code sent is the dictionary value that initGrade placed in each CodeName.
        studentInfoPostBody.setGrade(menuItem.getCode());
        return Network.checkNetwork(context, Network.getApis(context).updateStudentInfo(studentInfoPostBody)).compose(Network.check());
    }

    private List<CodeName> initGrade(){
        // Each "grade" dictionary row becomes CodeName(value, label, false), kept in the order the
        // helper returns. An empty result yields an empty menu.
        List<Dictionary> gradeList = dictionaryHelper.getListByType("grade");
        List<CodeName> grades = new ArrayList<>();
        for(Dictionary dictionary:gradeList){
            CodeName codeName = new CodeName(dictionary.getValue(), dictionary.getLabel(), false);
            grades.add(codeName);
        }
        return grades;
    }

    /**
     * Scans each level of the option tree for the first entry whose value equals the student's
     * stored code and records its index and label. For example, a province match at index 3 and a
     * city match at index 0 of its children give SelectionBean(3, provinceLabel) and
     * SelectionBean(0, cityLabel). A level with no match leaves that selection unset.
     */
    private ProvinceSelection getProvinceSelectionOptions(ProvinceOptionsEntity provinceEntity, StudentInfo studentInfo){
        ProvinceSelection provinceSelection = new ProvinceSelection();
        ProvinceJsonBean province = new ProvinceJsonBean();
        ProvinceJsonBean.ChildrenBeanX city = new ProvinceJsonBean.ChildrenBeanX();
        for(int i = 0; i < provinceEntity.getOptions1Items().size(); i++){
            province = provinceEntity.getOptions1Items().get(i);
            if(studentInfo.getProvince().equals(province.getValue())){
                provinceSelection.setProvince(new ProvinceSelection.SelectionBean(i,province.getLabel()));
                break;
            }
        }
        // The city search walks the children of whichever province the first loop left in
        // province.
        for(int j = 0; j < province.getChildren().size(); j++){
            city = province.getChildren().get(j);
            if(studentInfo.getCity().equals(city.getValue())){
                provinceSelection.setCity(new ProvinceSelection.SelectionBean(j,city.getLabel()));
                break;
            }
        }
        // The null check lets a city without an area list skip the area search.
        for(int k = 0; city.getChildren() != null && k < city.getChildren().size(); k++){
            ProvinceJsonBean.ChildrenBeanX.ChildrenBean area = city.getChildren().get(k);
            if(studentInfo.getArea().equals(area.getValue())){
                provinceSelection.setArea(new ProvinceSelection.SelectionBean(k, area.getLabel()));
                break;
            }
        }
        return provinceSelection;
    }

    /**
     * Reads province.json through JsonDataUtil and parses it into province beans. It then builds
     * the parallel lists a three-level picker expects: options2Items[i] holds the cities of
     * province i, and options3Items[i][c] holds the areas of city c in province i.
     */
    private ProvinceOptionsEntity initProvinceJsonData() {//解析数据

        JsonDataUtil jsonDataUtil = new JsonDataUtil();

        String JsonData = jsonDataUtil.getJson(context, "province.json");//获取json数据

        ArrayList<ProvinceJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        ArrayList<ProvinceJsonBean> options1Items = jsonBean;

        ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX>> options2Items = new ArrayList<>();

        ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceJsonBean.ChildrenBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each province must have a non-null children list, since its size is read directly.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getChildren().get(c));
                ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加一个空字符串的地区
                if (jsonBean.get(i).getChildren().get(c).getChildren() == null || jsonBean.get(i).getChildren().get(c).getChildren().size() == 0) {
                    ProvinceJsonBean.ChildrenBeanX.ChildrenBean childrenBean = new ProvinceJsonBean.ChildrenBeanX.ChildrenBean();
                    childrenBean.setLabel("");
                    childrenBean.setValue("");
                    city_AreaList.add(childrenBean);
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getChildren().get(c).getChildren());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        return new ProvinceOptionsEntity(options1Items,options2Items,options3Items);
    }

    /**
     * Parses the text as a JSON array and converts each element with Gson into a ProvinceJsonBean.
     * Any exception, such as malformed text or a non-object element, is printed and stops parsing,
     * and the beans added so far are returned. Text that is not an array yields an empty list.
     */
    public ArrayList<ProvinceJsonBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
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

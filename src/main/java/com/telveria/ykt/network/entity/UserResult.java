/*
 * Mutable holder for the current user's record: the SysUser, its permission strings, its roles and
 * its grade, each passed by reference through plain getters and setters.
 */
package com.telveria.ykt.network.entity;

import com.telveria.ykt.user.data.bean.SysUser;
import java.util.List;

/**
 * 当前用户：系统用户信息、权限与角色
 */
public class UserResult {
    private SysUser sysUser;
    private List<String> permissions;
    /**
     * Typed as List<Object>, so each role must be cast or inspected before use.
     */
    private List<Object> roles;
    private String grade;

    public SysUser getSysUser() {
        return sysUser;
    }

    public void setSysUser(SysUser sysUser) {
        this.sysUser = sysUser;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public List<Object> getRoles() {
        return roles;
    }

    public void setRoles(List<Object> roles) {
        this.roles = roles;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}

/*
 * Per-hole statistics cell for one user, with public fields and matching get and set accessors.
 * Each accessor only reads or writes the field of the same name, without checks. Writing a field
 * directly and calling its setter therefore have the same effect.
 */
package common.net.api.model.scorecard;

import common.net.api.model.BaseResponse;

/**
 * 统计数据的cell
 * 
 */
public class PlayerStats extends BaseResponse {
    /** 球洞的数据分析 */
    public int club_cnt;  //杆数
    public int delta_par_cnt; //比标准杆多的杆数
    public int penalty_cnt; //击球山坡或沙坑的打击数
    public int push_rod_cnt; //推杆数
    public int dog_leg_type;//0准确上果岭,1左狗腿,2右狗腿',
    public int in_out_type; //0前9洞,1后9洞
    public int user_id ; //用户ID
    
    /**
     * Accessor names keep the field's underscores, so getClub_cnt maps to the bean property
     * club_cnt, the same name as the field.
     */
    public int getClub_cnt() {
        return club_cnt;
    }
    public int getDelta_par_cnt() {
        return delta_par_cnt;
    }
    public int getDog_leg_type() {
        return dog_leg_type;
    }
    public int getIn_out_type() {
        return in_out_type;
    }
    public int getPenalty_cnt() {
        return penalty_cnt;
    }
    public int getPush_rod_cnt() {
        return push_rod_cnt;
    }
    public int getUser_id() {
        return user_id;
    }
    public void setClub_cnt(int club_cnt) {
        this.club_cnt = club_cnt;
    }
    public void setDelta_par_cnt(int delta_par_cnt) {
        this.delta_par_cnt = delta_par_cnt;
    }
    public void setDog_leg_type(int dog_leg_type) {
        this.dog_leg_type = dog_leg_type;
    }
    public void setIn_out_type(int in_out_type) {
        this.in_out_type = in_out_type;
    }
    public void setPenalty_cnt(int penalty_cnt) {
        this.penalty_cnt = penalty_cnt;
    }
    public void setPush_rod_cnt(int push_rod_cnt) {
        this.push_rod_cnt = push_rod_cnt;
    }
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
